/*
 * Robolectric tests that drive Main through its own views and methods and read the outcome from
 * shadows. They check the MediaPlayer shadow's state and source, started intents, toasts, alert
 * dialogs, and log lines written under the tags Ads and Tracker by the ad and analytics classes.
 * Each test gets a fresh activity from arrancar, and helpers wrap taps, clicks and idling of the
 * main looper. Tests that touch lists other than listSeccion10 first wait four seconds for them to
 * fill.
 */
package com.meldaza.ringtonesg.Main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.meldaza.ringtonesg.R;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	@Before
	public void arrancar() {
		// Gives each sound 500 ms and no preparation delay so the players Main creates can start.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	private void esperar(int segundos) {
		// Advances the looper's clock and runs tasks that fall due; esperar(0) runs only those
		// already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos));
	}

	private int imagen(ImageView vista) {
		return shadowOf(vista.getDrawable()).getCreatedFromResId();
	}

	private void tocar(ListView lista, int posicion) {
		// With a null view the list still calls its item-click listener, with position and id
		// equal.
		lista.performItemClick(null, posicion, posicion);
	}

	private void clic(int id) {
		main.findViewById(id).performClick();
		esperar(0);
	}

	private AlertDialog dialogo() {
		// Null when no dialog has been shown since the last reset.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void aceptar() {
		dialogo().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar(0);
	}

	private String tienda() {
		// Each call consumes one started intent, so the next call returns the following one or
		// null.
		return shadowOf(main).getNextStartedActivity().getDataString();
	}

	private long registros(String tag, String texto) {
		// Counts log lines under tag whose message contains texto; lines add up over the whole
		// test.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(texto)).count();
	}

	@Test
	public void abrirMuestraJuegosYCargaLasDemasListas() {
		// The start screen, 4, shows the juegos images, and its list, listSeccion10, has 26 rows
		// at once.
		assertEquals(4, main.fl.mCurrentScreen);
		assertEquals(4 * main.fl.getWidth(), main.fl.getScrollX());
		assertEquals(26, main.listSeccion10.getAdapter().getCount());
		assertEquals(R.drawable.img_juegos1, imagen(main.imgSonSelec));
		assertEquals(R.drawable.mas_juegos222, imagen(main.btnMasAnimacion));
		assertNull(main.findViewById(R.id.calificar));
		assertNotNull(main.titulosTxt[0].getTypeface());
		assertNotEquals(main.titulosTxt[0].getTypeface(), main.titulosTxt[1].getTypeface());
		// The first start clears the firstrun flag and loads one ad.
		assertFalse(main.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getBoolean("firstrun", true));
		assertEquals(1, registros("Ads", "loadAd"));
		esperar(4);
		ListView[] listas = {main.listSeccion1, main.listSeccion2, main.listSeccion3, main.listSeccion4, main.listSeccion5,
				main.listSeccion6, main.listSeccion7, main.listSeccion8, main.listSeccion9};
		// Each count includes a last row that opens the store: listSeccion2 has 13, and its row 12
		// opens the store in a later test.
		int[] filas = {13, 13, 13, 12, 13, 12, 12, 12, 13};
		for (int i = 0; i < listas.length; i++) assertEquals(filas[i], listas[i].getAdapter().getCount());
	}

	@Test
	public void atrasMuestraElAnuncioYCierra() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, registros("Ads", "show"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void arrastrarYFlechasCambianDePantalla() {
		int ancho = main.fl.getWidth();
		// Moving from 0.8 to 0.2 of the width gives dx of -0.6 of the width, past the quarter
		// mark, so screen 4 becomes 5.
		float[] xs = {ancho * 0.8f, ancho * 0.6f, ancho * 0.4f, ancho * 0.2f};
		for (int i = 0; i < xs.length; i++) {
			// The first event is the press, the last the release, and the rest are moves.
			int accion = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			main.fl.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, accion, xs[i], 100, 0));
		}
		assertEquals(5, main.fl.mCurrentScreen);
		assertEquals(R.drawable.mas_animales22, imagen(main.btnMasAnimacion));
		ViewGroup seleccion = main.findViewById(R.id.seleccion);
		View izquierda = seleccion.getChildAt(0), derecha = seleccion.getChildAt(seleccion.getChildCount() - 1);
		// Six steps left from 5 pass 4, 3, 2, 1 and 0 and wrap to 9; one step right from 9 then
		// wraps to 0 with scroll 0.
		for (int i = 0; i < 6; i++) izquierda.performClick();
		assertEquals(9, main.fl.mCurrentScreen);
		assertEquals(R.drawable.mas_corporales22, imagen(main.btnMasAnimacion));
		derecha.performClick();
		assertEquals(0, main.fl.mCurrentScreen);
		assertEquals(0, main.fl.getScrollX());
		assertEquals(R.drawable.anim_vacio, imagen(main.btnMasAnimacion));
	}

	@Test
	public void botonAnimadoAbreLaTiendaYMuestraElAnuncioCadaDosClics() {
		for (int i = 1; i <= 4; i++) {
			main.btnMasAnimacion.performClick();
			assertEquals("market://details?id=com.example.ringtonesclassics", tienda());
			// Every click opens the store and every second click shows the ad: i/2 gives 0, 1, 1,
			// 2.
			assertEquals(i / 2, registros("Ads", "show"));
		}
		assertEquals(1, registros("Tracker", "Animado 2vez | Juegos"));
		// Four steps right move from screen 4 to 8, whose animated button starts nothing.
		main.irDerecha(null);
		main.irDerecha(null);
		main.irDerecha(null);
		main.irDerecha(null);
		main.btnMasAnimacion.performClick();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void tocarFilasReproduceYLaFilaDeTiendaAbreLaTienda() {
		tocar(main.listSeccion10, 2);
		// Row 2 of the starting list plays its sound and shows its image.
		assertEquals(R.raw.juegos3_street_fighter_ii, shadowOf(main.mp).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mp).getState());
		assertEquals(R.drawable.img_juegos3, imagen(main.imgSonSelec));
		esperar(4);
		tocar(main.listSeccion2, 4);
		assertEquals(R.raw.horror5_fantasma, shadowOf(main.mp).getSourceResId());
		assertEquals(R.drawable.img_horror5, imagen(main.imgSonSelec));
		assertEquals(1, registros("Tracker", "Reproduccion | Horror | horror5_fantasma"));
		// Row 12 is the store row of listSeccion2.
		tocar(main.listSeccion2, 12);
		assertEquals("market://details?id=com.example.horror", tienda());
	}

	@Test
	public void calificarAparecePrimeroYElDialogoLuego() {
		// Eleven taps leave calificar hidden and the twelfth shows it; the automatic dialog waits
		// for the twenty-sixth.
		for (int i = 1; i < 12; i++) tocar(main.listSeccion10, 0);
		assertNull(main.findViewById(R.id.calificar));
		tocar(main.listSeccion10, 0);
		assertNotNull(main.findViewById(R.id.calificar));
		for (int i = 13; i < 26; i++) tocar(main.listSeccion10, 0);
		assertNull(dialogo());
		tocar(main.listSeccion10, 0);
		assertTrue(dialogo().isShowing());
	}

	@Test
	public void usarCalificarEvitaElDialogoAutomaticoYSiAbreLaTienda() {
		// Twelve taps make calificar appear so it can be clicked.
		for (int i = 0; i < 12; i++) tocar(main.listSeccion10, 0);
		clic(R.id.calificar);
		aceptar();
		assertEquals("market://details?id=com.meldaza.ringtonesg", tienda());
		// Clears the latest dialog so any new one after the taps would be seen.
		ShadowAlertDialog.reset();
		for (int i = 12; i < 26; i++) tocar(main.listSeccion10, 0);
		assertNull(dialogo());
	}

	@Test
	public void stopDetieneElSonido() {
		tocar(main.listSeccion10, 0);
		clic(R.id.btn_stop);
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(main.mp).getState());
	}

	@Test
	public void volumenSeAplicaAlSonidoActualYAlSiguiente() {
		tocar(main.listSeccion10, 0);
		clic(R.id.btn_volumen);
		((SeekBar) shadowOf(dialogo()).getView()).setProgress(30);
		assertEquals(0.3f, shadowOf(main.mp).getLeftVolume(), 0.001f);
		tocar(main.listSeccion10, 1);
		assertEquals(0.3f, shadowOf(main.mp).getLeftVolume(), 0.001f);
	}

	private void temporizador(String segundos) {
		clic(R.id.crono);
		((EditText) shadowOf(dialogo()).getView()).setText(segundos);
		aceptar();
	}

	@Test
	public void temporizadorCuentaYReproduceElSeleccionado() {
		TextView crono = main.findViewById(R.id.crono);
		temporizador("3");
		for (String s : new String[]{"3", "2", "1"}) {
			assertEquals(s, crono.getText().toString());
			// No player exists while counting; the sound starts only when the count ends.
			assertNull(main.mp);
			esperar(1);
		}
		assertEquals(main.getString(R.string.crono), crono.getText().toString());
		// With no row tapped, the timer plays the sound selected at start, juegos1.
		assertEquals(R.raw.juegos1_game, shadowOf(main.mp).getSourceResId());
	}

	@Test
	public void temporizadorVacioNoEmpiezaNada() {
		temporizador("");
		assertEquals(main.getString(R.string.sin_segundos), ShadowToast.getTextOfLatestToast());
		// Two seconds later nothing has started.
		esperar(2);
		assertEquals(main.getString(R.string.crono), ((TextView) main.findViewById(R.id.crono)).getText().toString());
		assertNull(main.mp);
	}

	@Test
	public void ayudaSeAbreYSeCierra() {
		clic(R.id.btn_ayuda);
		assertEquals(main.getString(R.string.texto_ayuda), shadowOf(dialogo()).getMessage().toString());
		aceptar();
		assertFalse(dialogo().isShowing());
	}

	@Test
	public void masAplicacionesAbreCadaTienda() {
		// Item k of the dialog opens the k-th linked store, and one click is logged with the label
		// corporales.
		String[] tiendas = {"baby", "ringtonesclassics", "animals", "horror", "alarms", "burps"};
		for (int k = 0; k < tiendas.length; k++) {
			clic(R.id.btn_mas);
			shadowOf(dialogo()).clickOnItem(k);
			assertEquals("market://details?id=com.example." + tiendas[k], tienda());
		}
		assertEquals(1, registros("Tracker", "Mas apps | corporales"));
	}

	private void porDefecto(int tipo, String titulo, int sonido) throws Exception {
		// Reads the default for tipo, then checks its title and that its bytes match the raw
		// resource.
		Uri uri = RingtoneManager.getActualDefaultRingtoneUri(main, tipo);
		try (Cursor c = main.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.TITLE}, null, null, null)) {
			assertTrue(c.moveToFirst());
			assertEquals(titulo, c.getString(0));
		}
		try (InputStream guardado = main.getContentResolver().openInputStream(uri);
				InputStream original = main.getResources().openRawResource(sonido)) {
			assertArrayEquals(original.readAllBytes(), guardado.readAllBytes());
		}
	}

	@Test
	public void opcionesPoneElSonidoSeleccionadoComoNotificacion() throws Exception {
		tocar(main.listSeccion10, 2);
		clic(R.id.btn_opciones);
		assertEquals("Street Fighter II", shadowOf(dialogo()).getTitle().toString());
		// Item 1 is the notification option.
		shadowOf(dialogo()).clickOnItem(1);
		porDefecto(RingtoneManager.TYPE_NOTIFICATION, "Street Fighter II", R.raw.juegos3_street_fighter_ii);
		assertEquals("Street Fighter II quedó como Notificación", ShadowToast.getTextOfLatestToast());
		assertEquals(1, registros("Tracker", "Asignar | Notificación | juegos3_street_fighter_ii"));
		// Assigning also shows the loaded ad once.
		assertEquals(1, registros("Ads", "show"));
	}

	@Test
	public void mantenerPresionadaUnaFilaLaPoneComoAlarma() throws Exception {
		// Waits for listSeccion1 to fill so its row views exist.
		esperar(4);
		// Row 2 of listSeccion1 is Oveja; item 2 of its menu is the alarm option.
		main.listSeccion1.getChildAt(2).performLongClick();
		esperar(0);
		shadowOf(dialogo()).clickOnItem(2);
		porDefecto(RingtoneManager.TYPE_ALARM, "Oveja", R.raw.animales3_oveja);
		ShadowAlertDialog.reset();
		main.listSeccion1.setSelection(12);
		esperar(0);
		// Row 12 is the store row, and its child index is its position minus the first visible
		// one; its long press shows no menu.
		main.listSeccion1.getChildAt(12 - main.listSeccion1.getFirstVisiblePosition()).performLongClick();
		esperar(0);
		assertNull(dialogo());
	}
}
