package hello;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** As regras de ManexaTaboleiro nas que descansan os traballos do xogo. */
public class ManexaTaboleiroTest {

	private final ManexaTaboleiro mt = new ManexaTaboleiro();

	static Taboleiro taboleiro(int... caselas) {
		Taboleiro t = new Taboleiro();
		for (int i = 0; i < 12; i++)
			t.ponCasela(i, caselas[i]);
		return t;
	}

	static int[] caselas(Taboleiro t) {
		int[] c = new int[12];
		for (int i = 0; i < 12; i++)
			c[i] = t.leeCasela(i);
		return c;
	}

	@Test
	public void sementarDoceOuMaisSaltaACaselaDeOrixe() {
		Taboleiro t = taboleiro(12, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		mt.xoga(0, t);
		assertArrayEquals(new int[] { 0, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 }, caselas(t));
	}

	@Test
	public void aCadeaDeCapturasParaNaPrimeiraQueFallaOuNoBordo() {
		// 4 sementes de 4 caen en 5-8: 8 queda en 3 e cóllese; 7 queda en 6 e a cadea para, co 6
		// en 2 sen coller.
		Taboleiro t = taboleiro(0, 0, 0, 0, 4, 0, 1, 5, 2, 1, 1, 1);
		mt.xoga(4, t);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 1, 2, 6, 0, 1, 1, 1 }, caselas(t));
		assertEquals(3, t.humano);
		// 3 sementes de 10 caen en 11, 0 e 1: cóllense 1 e 0 e a cadea para no bordo, o 11 en 2.
		t = taboleiro(1, 2, 1, 0, 0, 0, 0, 0, 0, 0, 3, 1);
		mt.xoga(10, t);
		assertArrayEquals(new int[] { 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 2 }, caselas(t));
		assertEquals(5, t.ordenador);
		assertEquals(0, t.humano);
	}

	@Test
	public void nonSeCapturaSeLevariaTodasAsSementesDoOutro() {
		Taboleiro t = taboleiro(0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0);
		mt.xoga(5, t);
		assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0 }, caselas(t));
		assertEquals(0, t.humano);
	}

	@Test
	public void haiQueDarSementesAoOutroSePodeSenonValeCalquera() {
		Taboleiro t = taboleiro(1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0);
		assertTrue(mt.xogadaIlegal(0, t));
		assertFalse(mt.xogadaIlegal(5, t));
		assertTrue(mt.xogadaIlegal(1, t));
		t = taboleiro(0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1);
		assertTrue(mt.xogadaIlegal(6, t));
		assertFalse(mt.xogadaIlegal(11, t));
		// Ningunha casela chega ao outro lado: vale calquera con sementes.
		t = taboleiro(1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		assertFalse(mt.xogadaIlegal(0, t));
		assertFalse(mt.xogadaIlegal(1, t));
		t = taboleiro(0, 0, 0, 0, 0, 0, 1, 1, 0, 0, 0, 0);
		assertFalse(mt.xogadaIlegal(6, t));
	}

	@Test
	public void aUnicaCaselaDaMaquinaXogaseDeSeguida() {
		Taboleiro t = taboleiro(4, 4, 4, 4, 4, 4, 0, 0, 2, 0, 0, 0);
		// O nivel 0 escollería ao chou entre as seis caselas.
		for (int i = 0; i < 30; i++)
			assertEquals(8, mt.decideXogada(0, t, mt));
	}

	@Test(timeout = 60000)
	public void cadaNivelXogaUnhaCaselaLegal() {
		// O humano non ten sementes: só 9, 10 e 11 lle dan, 6 non.
		Taboleiro t = taboleiro(0, 0, 0, 0, 0, 0, 1, 0, 0, 3, 2, 1);
		for (int nivel = 0; nivel <= 8; nivel++) {
			Taboleiro proba = mt.copiaTaboleiro(t);
			mt.ordenadorXoga(mt, proba, false, nivel);
			assertEquals("nivel " + nivel, 1, proba.leeCasela(6));
			assertFalse("nivel " + nivel, mt.humanoNonTenPezas(proba));
		}
	}
}
