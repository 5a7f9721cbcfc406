/*
 * Runs a Wari game on a phone: a form picks who starts and a level from 0 to 8, and a canvas draws
 * the twelve-cell board with a cursor over the bottom six cells. The inner canvas reads and writes
 * the MIDlet's fields (board, cursor, level and the two flags) through its `midlet` reference, so
 * both classes share one game state. On FIRE the cursor cell goes to `ManexaTaboleiro` as the
 * human move, then the machine replies, and after each move the end condition is checked. startApp
 * must run before any command or key, since it builds the canvas, the form items and the board.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class HelloMIDlet extends MIDlet implements CommandListener {

	private Command exitCommand;
	private Command xogar;
	private Command comandoMenu;
	private Command comandoNovaPartida;

	private Display display;
	/**
	 * Null until startApp runs; the resume guard in startApp relies on this.
	 */
	private DibujaTablero pantalla;

	private Taboleiro taboleiroPrincipal;
	private ManexaTaboleiro manexaTaboleiro = new ManexaTaboleiro();

	/**
	 * Bottom-row column 0–5, passed to `xoga` as the human's cell index.
	 */
	private int posicionCursor = 0;
	/**
	 * Set by finalizaXogo and consumed, then cleared, by the next paint.
	 */
	private boolean finDoXogo = false;
	private int nivel = 0;

	private Form f = new Form("Wari 2010");
	private ChoiceGroup cg;
	private ChoiceGroup comeza;

	/**
	 * True at start and after "Novo", so the machine-first choice applies to every new game.
	 */
	private boolean eNovaPartida = true;

	public HelloMIDlet() {
		display = Display.getDisplay(this);

		exitCommand = new Command("Saír", Command.EXIT, 0);
		comandoMenu = new Command("Menú", Command.OK, 0);
		xogar = new Command("Xogar", Command.OK, 0);
		comandoNovaPartida = new Command("Novo", Command.OK, 0);
	}

	public void startApp() {
		// When the phone resumes the MIDlet after a pause, the menu and the game are kept.
		if (pantalla != null)
			return;

		f
				.append("Benvido ao Wari! GNU OpenGL. Xan Exemplo 2010. contacto@correo.example.");
		pantalla = new DibujaTablero(this);
		pantalla.addCommand(exitCommand);
		pantalla.addCommand(comandoMenu);
		pantalla.addCommand(comandoNovaPartida);
		pantalla.setCommandListener(this);
		pantalla.setTitle("Wari 2010-");

		f.addCommand(exitCommand);
		f.addCommand(xogar);

		comeza = new ChoiceGroup("Comeza a partida", Choice.EXCLUSIVE);
		comeza.append("Comeza humano", null);
		comeza.append("Comeza a máquina", null);
		f.append(comeza);

		cg = new ChoiceGroup("Nivel", Choice.EXCLUSIVE);
		cg.append("Nivel 0", null);
		cg.append("Nivel 1", null);
		cg.append("Nivel 2", null);
		cg.append("Nivel 3", null);
		cg.append("Nivel 4", null);
		cg.append("Nivel 5", null);
		cg.append("Nivel 6", null);
		cg.append("Nivel 7", null);
		cg.append("Nivel 8", null);
		f.append(cg);
		f.setCommandListener(this);
		display.setCurrent(f);

		taboleiroPrincipal = manexaTaboleiro.inicia();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public void commandAction(Command c, Displayable s) {
		if (c == exitCommand) {
			destroyApp(false);
			notifyDestroyed();
		}
		if (c == xogar) {
			display.setCurrent(pantalla);
			// The index 0–8 is the list position, and it is read again at every machine move.
			nivel = cg.getSelectedIndex();

		}
		if (c == comandoMenu) {
			display.setCurrent(f);
		}
		if (c == comandoNovaPartida) {
			eNovaPartida = true;
			taboleiroPrincipal = manexaTaboleiro.inicia();
			pantalla.repaint();
		}
	}

	static class DibujaTablero extends Canvas {
		private int maxx, maxy, altocasela, anchocasela;
		private final HelloMIDlet midlet;

		DibujaTablero(HelloMIDlet dlet) {
			midlet = dlet;
		}

		public void paint(Graphics g) {
			maxx = getWidth();
			maxy = getHeight();
			borraPantalla(g);

			g.setColor(0, 0, 0);
			// Only the top two of six bands are used: band 0 holds cells 6–11 and band 1 holds
			// cells 0–5.
			altocasela = maxy / 6;

			for (int i = 0; i < 3; i++) {
				g.drawLine(0, i * altocasela, maxx, i * altocasela);
			}

			anchocasela = maxx / 6;
			for (int i = 0; i < 6; i++) {
				g.drawLine(i * anchocasela, 0, i * anchocasela,
						altocasela * 2);
			}
			for (int i = 0; i < 6; i++) {
				g.drawString(""
						+ midlet.taboleiroPrincipal.leeCasela(i),
						i * anchocasela + anchocasela / 3, altocasela
								+ altocasela / 3, 0);
			}
			// The top row is mirrored with column 11 - i, so the cells run counter-clockwise; with
			// maxx 180 (anchocasela 30), cell 8 lands in column 3 at x = 90 + 10 = 100.
			for (int i = 6; i < 12; i++) {
				g.drawString(""
						+ midlet.taboleiroPrincipal.leeCasela(i),
						(11 - i) * anchocasela + anchocasela / 3,
						altocasela / 3, 0);
			}
			// The circle marks the bottom cell under the cursor.
			g.drawArc(anchocasela * midlet.posicionCursor, altocasela,
					anchocasela, altocasela, 0, 360);

			// At game end, the pieces left on each side are added to that side's total before the
			// winner is chosen.
			if (midlet.finDoXogo) {

				for (int i = 0; i < 6; i++) {
					midlet.taboleiroPrincipal.humano += midlet.taboleiroPrincipal
							.leeCasela(i);
				}
				for (int i = 6; i < 12; i++) {
					midlet.taboleiroPrincipal.ordenador += midlet.taboleiroPrincipal
							.leeCasela(i);
				}

				if (midlet.taboleiroPrincipal.humano > midlet.taboleiroPrincipal.ordenador) {
					g.drawString("Humano gana!", 5, maxy / 3, 0);
				}

				if (midlet.taboleiroPrincipal.humano < midlet.taboleiroPrincipal.ordenador) {
					g.drawString("Máquina gana!", 5, maxy / 3, 0);
				}
				if (midlet.taboleiroPrincipal.humano == midlet.taboleiroPrincipal.ordenador) {
					g.drawString("Empate!", 5, maxy / 3, 0);
				}

				ponMarcador(g);
				// The board is replaced only after the scoreboard is drawn, so the final counts
				// show once and the next paint starts fresh.
				midlet.taboleiroPrincipal = midlet.manexaTaboleiro.inicia();
				midlet.finDoXogo = false;

			} else
				ponMarcador(g);

		}

		public void borraPantalla(Graphics g) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, maxx, maxy);
		}

		public void ponMarcador(Graphics g) {
			g.drawString("Marcador: " + midlet.taboleiroPrincipal.humano
					+ " - " + midlet.taboleiroPrincipal.ordenador, 5, maxy / 2,
					0);
		}

		public void keyPressed(int keyCode) {
			int action = midlet.pantalla.getGameAction(keyCode);
			switch (action) {
			case Canvas.LEFT:
				// Left from column 0 wraps to 5, and Right from 5 wraps to 0.
				midlet.posicionCursor--;
				if (midlet.posicionCursor < 0)
					midlet.posicionCursor = 5;
				midlet.pantalla.repaint();
				break;
			case Canvas.RIGHT:
				midlet.posicionCursor++;
				if (midlet.posicionCursor > 5)
					midlet.posicionCursor = 0;
				midlet.pantalla.repaint();
				break;
			case Canvas.FIRE:
				// On the first FIRE of a machine-first game, the human move is skipped so the
				// machine moves first.
				if (midlet.comeza.getSelectedIndex() == 1 && midlet.eNovaPartida)
					midlet.eNovaPartida = false;
				else {
					// An illegal cell breaks out of the whole FIRE case, so the machine does not
					// reply and eNovaPartida stays unchanged.
					if (midlet.manexaTaboleiro.xogadaIlegal(
							midlet.posicionCursor,
							midlet.taboleiroPrincipal))
						break;
					midlet.manexaTaboleiro.xoga(midlet.posicionCursor,
							midlet.taboleiroPrincipal);
					midlet.pantalla.repaint();
					// Forces the human move onto the screen before the machine's reply is
					// computed.
					midlet.pantalla.serviceRepaints();
				}

				midlet.eNovaPartida = false;

				// The game ends when the side to move has no pieces and the other side cannot give
				// any; the same test runs mirrored after the machine's move.
				if (midlet.manexaTaboleiro
						.humanoNonTenPezas(midlet.taboleiroPrincipal)
						&& midlet.manexaTaboleiro
								.ordenadorNonPodeDarPezas(midlet.taboleiroPrincipal))
					finalizaXogo();
				else {
					midlet.manexaTaboleiro.ordenadorXoga(
							midlet.manexaTaboleiro,
							midlet.taboleiroPrincipal, midlet.finDoXogo, midlet.nivel);
					midlet.pantalla.repaint();
					if (midlet.manexaTaboleiro
							.ordenadorNonTenPezas(midlet.taboleiroPrincipal)
							&& midlet.manexaTaboleiro
									.humanoNonPodeDarPezas(midlet.taboleiroPrincipal))
						finalizaXogo();
				}
				break;
			default:
				break;
			}
		}

		/**
		 * The paint is flushed at once so that the end-of-game branch in paint runs immediately.
		 */
		public void finalizaXogo() {
			midlet.finDoXogo = true;
			midlet.eNovaPartida = true;
			midlet.pantalla.repaint();
			midlet.pantalla.serviceRepaints();
		}

	}
}
