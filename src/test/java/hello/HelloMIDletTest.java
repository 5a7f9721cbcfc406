package hello;

import static hello.ManexaTaboleiroTest.caselas;
import static hello.ManexaTaboleiroTest.taboleiro;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;
import org.microemu.device.ui.CommandUI;

/**
 * Un traballo do xogo por proba: o HelloMIDlet real corre no MicroEmulator sen xanela e lévase
 * coas súas ordes e as teclas do canvas, no fío de eventos do emulador.
 */
public class HelloMIDletTest {

	private HelloMIDlet midlet;
	private DisplayAccess pantalla;

	@Before
	public void arranca() throws InterruptedException {
		Headless.main(new String[] { "--appclassloader", "system", "hello.HelloMIDlet" });
		midlet = (HelloMIDlet) MIDletBridge.getCurrentMIDlet();
		pantalla = MIDletBridge.getMIDletAccess().getDisplayAccess();
		enFio(() -> { });
	}

	@Test
	public void oArranqueMostraOFormulario() throws Exception {
		Form f = (Form) pantalla.getCurrent();
		assertEquals("Wari 2010", f.getTitle());
		assertEquals("Comeza a partida", f.get(1).getLabel());
		assertEquals(2, ((ChoiceGroup) f.get(1)).size());
		assertEquals("Nivel", f.get(2).getLabel());
		assertEquals(9, ((ChoiceGroup) f.get(2)).size());
		ordeExiste("Saír");
		ordeExiste("Xogar");
	}

	@Test
	public void xogarMostraOTaboleiroNoNivelElixido() throws Exception {
		elixe(2, 3);
		orde("Xogar");
		assertTrue(pantalla.getCurrent() instanceof HelloMIDlet.DibujaTablero);
		assertEquals(3, campo("nivel"));
	}

	@Test
	public void oCursorDaAVoltaNasCaselasDoHumano() throws Exception {
		orde("Xogar");
		tecla(Canvas.LEFT);
		assertEquals(5, campo("posicionCursor"));
		tecla(Canvas.RIGHT);
		assertEquals(0, campo("posicionCursor"));
	}

	@Test
	public void fireSementaAMaquinaRespondeEACapturaPuntua() throws Exception {
		elixe(2, 1);
		orde("Xogar");
		// Dúas sementes da casela 5 caen en 6 e 7, que quedan en 3 e 2: cinco capturadas.
		Taboleiro t = pon(new int[] { 4, 4, 4, 4, 4, 2, 2, 1, 4, 4, 4, 4 }, 0, 0);
		ManexaTaboleiro mt = new ManexaTaboleiro();
		Taboleiro agardado = mt.copiaTaboleiro(t);
		mt.xoga(5, agardado);
		assertEquals(5, agardado.humano);
		mt.xoga(mt.decideXogada(1, agardado, mt), agardado);
		tecla(Canvas.LEFT);
		tecla(Canvas.FIRE);
		assertIgual(agardado, t);
	}

	@Test
	public void fireNunhaCaselaBaleiraNonMoveNada() throws Exception {
		orde("Xogar");
		Taboleiro t = pon(new int[] { 0, 4, 4, 4, 4, 8, 4, 4, 4, 4, 4, 4 }, 0, 0);
		Taboleiro antes = new ManexaTaboleiro().copiaTaboleiro(t);
		tecla(Canvas.FIRE);
		assertIgual(antes, t);
	}

	@Test
	public void comezaAMaquinaSoXogaAMaquina() throws Exception {
		elixe(1, 1);
		elixe(2, 1);
		orde("Xogar");
		ManexaTaboleiro mt = new ManexaTaboleiro();
		Taboleiro agardado = mt.inicia();
		mt.xoga(mt.decideXogada(1, agardado, mt), agardado);
		tecla(Canvas.FIRE);
		assertIgual(agardado, (Taboleiro) campo("taboleiroPrincipal"));
	}

	@Test
	public void oMenuVoltaAoFormularioEXogarSegueCoMesmoTaboleiro() throws Exception {
		orde("Xogar");
		Taboleiro t = pon(new int[] { 1, 2, 3, 4, 5, 6, 6, 5, 4, 3, 2, 1 }, 3, 3);
		Taboleiro antes = new ManexaTaboleiro().copiaTaboleiro(t);
		orde("Menú");
		assertTrue(pantalla.getCurrent() instanceof Form);
		elixe(2, 5);
		orde("Xogar");
		assertTrue(pantalla.getCurrent() instanceof HelloMIDlet.DibujaTablero);
		assertSame(t, campo("taboleiroPrincipal"));
		assertIgual(antes, t);
		assertEquals(5, campo("nivel"));

		// Se o teléfono pausa e volve ao MIDlet, segue a mesma partida co menú sen repetir.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		enFio(() -> { });
		assertTrue(pantalla.getCurrent() instanceof HelloMIDlet.DibujaTablero);
		assertSame(t, campo("taboleiroPrincipal"));
		assertEquals(3, ((Form) campo("f")).size());
	}

	@Test
	public void novoPonCatroSementesEMarcadorACero() throws Exception {
		orde("Xogar");
		pon(new int[] { 1, 2, 3, 4, 5, 6, 6, 5, 4, 3, 2, 1 }, 3, 3);
		orde("Novo");
		assertIgual(new ManexaTaboleiro().inicia(), (Taboleiro) campo("taboleiroPrincipal"));
	}

	@Test
	public void finDaPartidaContaAsSementesQueQuedanEComezaOutra() throws Exception {
		orde("Xogar");
		// O humano baleira o seu lado e a máquina non lle pode dar: as 2 dela son súas, empate.
		Taboleiro t = pon(new int[] { 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0 }, 24, 22);
		tecla(Canvas.LEFT);
		tecla(Canvas.FIRE);
		assertEquals(24, t.humano);
		assertEquals(24, t.ordenador);
		assertIgual(new ManexaTaboleiro().inicia(), (Taboleiro) campo("taboleiroPrincipal"));

		// A máquina xoga a súa única semente e o humano non lle pode dar: as 2 del son súas.
		t = pon(new int[] { 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1 }, 20, 26);
		tecla(Canvas.RIGHT);
		tecla(Canvas.FIRE);
		assertArrayEquals(new int[] { 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, caselas(t));
		assertEquals(22, t.humano);
		assertEquals(26, t.ordenador);
		assertIgual(new ManexaTaboleiro().inicia(), (Taboleiro) campo("taboleiroPrincipal"));
	}

	@Test
	public void sairDestrueOMIDlet() throws Exception {
		orde("Saír");
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
	}

	/**
	 * Corre o traballo no fío de eventos do emulador e agarda a que se atendan os que deixe, no
	 * MIDlet que estea entón en curso (despois de Saír, o lanzador do emulador).
	 */
	private void enFio(final Runnable traballo) throws InterruptedException {
		for (Runnable r : new Runnable[] { traballo, () -> { } }) {
			final CountDownLatch feito = new CountDownLatch(1);
			MIDletBridge.getMIDletAccess().getDisplayAccess().getDisplay().callSerially(() -> {
				try {
					r.run();
				} finally {
					feito.countDown();
				}
			});
			feito.await();
		}
	}

	private Command ordeExiste(String etiqueta) {
		for (Object o : pantalla.getCurrentUI().getCommandsUI()) {
			Command c = ((CommandUI) o).getCommand();
			if (c.getLabel().equals(etiqueta))
				return c;
		}
		throw new AssertionError("Non hai orde " + etiqueta);
	}

	private void orde(String etiqueta) throws InterruptedException {
		Command c = ordeExiste(etiqueta);
		enFio(() -> pantalla.commandAction(c, pantalla.getCurrent()));
	}

	private void tecla(int accion) throws InterruptedException {
		enFio(() -> pantalla.keyPressed(((Canvas) pantalla.getCurrent()).getKeyCode(accion)));
	}

	/** Marca a opción do grupo do formulario (1 quen comeza, 2 o nivel). */
	private void elixe(int grupo, int opcion) throws Exception {
		Form f = (Form) campo("f");
		enFio(() -> ((ChoiceGroup) f.get(grupo)).setSelectedIndex(opcion, true));
	}

	private static Field campoDe(String nome) throws NoSuchFieldException {
		Field c = HelloMIDlet.class.getDeclaredField(nome);
		c.setAccessible(true);
		return c;
	}

	private Object campo(String nome) throws Exception {
		return campoDe(nome).get(midlet);
	}

	/** Pon no xogo un taboleiro coas caselas e o marcador dados. */
	private Taboleiro pon(int[] caselas, int humano, int ordenador) throws Exception {
		Taboleiro t = taboleiro(caselas);
		t.humano = humano;
		t.ordenador = ordenador;
		Field c = campoDe("taboleiroPrincipal");
		enFio(() -> {
			try {
				c.set(midlet, t);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		});
		return t;
	}

	static void assertIgual(Taboleiro agardado, Taboleiro t) {
		assertArrayEquals(caselas(agardado), caselas(t));
		assertEquals(agardado.humano, t.humano);
		assertEquals(agardado.ordenador, t.ordenador);
	}
}
