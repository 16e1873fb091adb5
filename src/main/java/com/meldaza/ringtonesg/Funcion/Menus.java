/*
 * Plays the app's raw sounds through one MediaPlayer, mp, which it shares through inherited state
 * with a volume level and a playing flag. It also builds the dialogs for volume, countdown, help,
 * linked apps, rating and assignment. Both the options dialog and the long-press menu end in
 * asignar, which writes the sound into the media store and makes it a system default. The
 * long-press path needs its calls in order: onCreateContextMenu stores the pressed row's sound and
 * names, and onContextItemSelected reads them later.
 */
package com.meldaza.ringtonesg.Funcion;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.meldaza.ringtonesg.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * The dialogs and the sound handling that Main's buttons and lists call.
 */
public class Menus extends Definiciones {

	/** Ringtone, notification and alarm, in the order of R.array.opciones. */
	private static final int[] TIPOS = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
	/**
	 * CARPETAS and COLUMNAS run parallel to TIPOS, so one option index picks the folder, the
	 * media-store flag and the default type together; index 1, for instance, gives the
	 * notifications folder, IS_NOTIFICATION and TYPE_NOTIFICATION.
	 */
	private static final String[] CARPETAS = {Environment.DIRECTORY_RINGTONES, Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_ALARMS};
	private static final String[] COLUMNAS = {MediaStore.Audio.AudioColumns.IS_RINGTONE, MediaStore.Audio.AudioColumns.IS_NOTIFICATION, MediaStore.Audio.AudioColumns.IS_ALARM};

	/** The long-pressed row's sound, its name and its raw name, kept for onContextItemSelected. */
	private int sonidoMenu;
	private String nombreMenu, nombreEspanolMenu;

	/**
	 * Ends the sound that was playing and plays idSonido at the current volume.
	 */
	public void reproducir(int idSonido, Context context) {
		// Releasing the previous player first leaves only one sound playing and frees it before mp
		// is replaced.
		if (mp != null) mp.release();
		mp = MediaPlayer.create(context, idSonido);
		mp.setVolume(volumen, volumen);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				// The flag turns false only when a sound plays to its end; reproducir sets it true
				// after start.
				reproduciendo = false;
			}
		});
		mp.start();
		reproduciendo = true;
	}

	public void crearDialogoVolumen(Context context, float volumen) {
		SeekBar barra = new SeekBar(context);
		barra.setMax(100);
		// Volume runs from 0 to 1 and the bar from 0 to 100, so 0.3 shows as 30.
		barra.setProgress(Math.round(volumen * 100));
		barra.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progreso, boolean fromUser) {
				// The qualifier is needed because the parameter volumen hides the field. Writing
				// the field makes the next reproducir use the new level too.
				Menus.this.volumen = progreso / 100f;
				if (mp != null) mp.setVolume(Menus.this.volumen, Menus.this.volumen);
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		new AlertDialog.Builder(context).setTitle(R.string.volumen).setView(barra)
				.setPositiveButton(R.string.cerrar, null).show();
	}

	/**
	 * Counts the typed seconds down in crono, then plays idSonido.
	 */
	public void crearDialogoTimer(final Context context, int idImagen, final int idSonido) {
		final EditText segundos = new EditText(context);
		segundos.setInputType(InputType.TYPE_CLASS_NUMBER);
		segundos.setHint(R.string.segundos);
		new AlertDialog.Builder(context).setTitle(R.string.crono).setIcon(idImagen).setView(segundos)
				.setPositiveButton(R.string.aceptar, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String texto = segundos.getText().toString();
						// Empty input only shows a notice; no timer starts and crono keeps its
						// text.
						if (texto.isEmpty()) {
							Toast.makeText(context, R.string.sin_segundos, Toast.LENGTH_SHORT).show();
							return;
						}
						// Ticks each second; "3" gives 3000 ms.
						new CountDownTimer(Long.parseLong(texto) * 1000, 1000) {
							@Override
							public void onTick(long millisUntilFinished) {
								// Rounding keeps late ticks from showing one less: 2996 ms left
								// shows 3, where truncation would show 2.
								crono.setText(String.valueOf(Math.round(millisUntilFinished / 1000f)));
							}
							@Override
							public void onFinish() {
								crono.setText(R.string.crono);
								// idSonido is the sound chosen when the dialog was built, not when
								// the count ends.
								reproducir(idSonido, context);
							}
						}.start();
					}
				})
				.setNegativeButton(R.string.cancelar, null).show();
	}

	public void crearDialogoAyuda(Context context) {
		new AlertDialog.Builder(context).setTitle(R.string.ayuda).setMessage(R.string.texto_ayuda)
				.setPositiveButton(R.string.cerrar, null).show();
	}

	/**
	 * Lists the linked apps, the non-empty entries of nombreBtnAnimado, and opens the chosen one's
	 * listing, intent at the same index.
	 */
	public void crearDialogoMas(final Context context, final Tracker tracker) {
		// indices maps a dialog position back to the source index: names {a, "", b} give items {a,
		// b} and indices {0, 2}, so choosing b opens intent[2].
		final int[] indices = new int[nombreBtnAnimado.length];
		final String[] nombres = new String[nombreBtnAnimado.length];
		int n = 0;
		for (int i = 0; i < nombreBtnAnimado.length; i++) {
			if (nombreBtnAnimado[i].isEmpty()) continue;
			indices[n] = i;
			nombres[n++] = nombreBtnAnimado[i];
		}
		new AlertDialog.Builder(context).setTitle(R.string.mas_apps)
				.setItems(Arrays.copyOf(nombres, n), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						tracker.trackEvent("Clic dialogo", "Mas apps", nombreBtnAnimado[indices[which]], 1L);
						context.startActivity(intent[indices[which]]);
					}
				}).show();
	}

	public void crearDialogoCalificar(final Context context, final Tracker tracker) {
		new AlertDialog.Builder(context).setMessage(R.string.calificar)
				.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						tracker.trackEvent("Calificar", "Si", context.getPackageName(), 1L);
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
					}
				})
				.setNegativeButton(R.string.no, null).show();
	}

	/**
	 * Offers the selected sound as ringtone, notification or alarm.
	 */
	public void crearDialogoOpciones(final Context context, int idImagen, final int idSonido, final String nombreArchivo,
			final InterstitialAd interstitialAd, final Tracker tracker) {
		new AlertDialog.Builder(context).setTitle(nombreArchivo).setIcon(idImagen)
				.setItems(R.array.opciones, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int opcion) {
						// opcion is the chosen position in R.array.opciones, which asignar uses to
						// index its parallel arrays. nombreArchivoEspanol is read at click time,
						// not when the dialog was built.
						asignar(context, opcion, idSonido, nombreArchivo, nombreArchivoEspanol, tracker);
						// The ad is shown only when loaded.
						if (interstitialAd.isReady()) interstitialAd.show();
					}
				}).show();
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		int posicion = ((AdapterContextMenuInfo) menuInfo).position;
		// The four arrays run parallel by section, so index s ties a list id to its sounds and
		// names.
		int[] listas = {R.id.listSeccion1, R.id.listSeccion2, R.id.listSeccion3, R.id.listSeccion4, R.id.listSeccion5,
				R.id.listSeccion6, R.id.listSeccion7, R.id.listSeccion8, R.id.listSeccion9, R.id.listSeccion10};
		int[][] sonidos = {idSonidosSeccion1, idSonidosSeccion2, idSonidosSeccion3, idSonidosSeccion4, idSonidosSeccion5,
				idSonidosSeccion6, idSonidosSeccion7, idSonidosSeccion8, idSonidosSeccion9, idSonidosSeccion10};
		String[][] nombres = {strgSeccion1, strgSeccion2, strgSeccion3, strgSeccion4, strgSeccion5,
				strgSeccion6, strgSeccion7, strgSeccion8, strgSeccion9, strgSeccion10};
		String[][] nombresA = {nombreA1, nombreA2, nombreA3, nombreA4, nombreA5, nombreA6, nombreA7, nombreA8, nombreA9, nombreA10};
		// Only the list whose id matches v fills the menu; rows at or past the end of its sounds
		// leave it with no items.
		for (int s = 0; s < listas.length; s++) {
			// The store row, past the last sound, has no menu.
			if (listas[s] != v.getId() || posicion >= sonidos[s].length) continue;
			sonidoMenu = sonidos[s][posicion];
			nombreMenu = nombres[s][posicion];
			nombreEspanolMenu = nombresA[s][posicion];
			menu.setHeaderTitle(nombreMenu);
			String[] opciones = getResources().getStringArray(R.array.opciones);
			// Each item's id is its option index, so onContextItemSelected can pass getItemId
			// straight to asignar.
			for (int k = 0; k < opciones.length; k++) menu.add(0, k, k, opciones[k]);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Uses the row stored by the last onCreateContextMenu, with this activity as the context.
		asignar(this, item.getItemId(), sonidoMenu, nombreMenu, nombreEspanolMenu, EasyTracker.getInstance().getTracker());
		return true;
	}

	/**
	 * Copies the raw sound into the public folder of opcion's type as an audio entry of the media
	 * store named nombre, and makes it that type's default.
	 */
	private void asignar(Context context, int opcion, int idSonido, String nombre, String etiqueta, Tracker tracker) {
		// tipo, the option's label, is used only for the notice and the tracked event.
		String tipo = getResources().getStringArray(R.array.opciones)[opcion];
		ContentValues valores = new ContentValues();
		valores.put(MediaStore.MediaColumns.DISPLAY_NAME, nombre + ".ogg");
		valores.put(MediaStore.MediaColumns.TITLE, nombre);
		valores.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
		// RELATIVE_PATH and FileUtils.copy exist from API 29; the file lands in the shared folder
		// for the chosen type.
		valores.put(MediaStore.MediaColumns.RELATIVE_PATH, CARPETAS[opcion]);
		valores.put(COLUMNAS[opcion], true);
		// The inserted row's uri is both the copy target and, on success, the new default.
		Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, valores);
		try (InputStream entrada = getResources().openRawResource(idSonido);
				OutputStream salida = getContentResolver().openOutputStream(uri)) {
			FileUtils.copy(entrada, salida);
		} catch (Exception e) {
			// On any failure while opening or copying, the default and the tracked event are left
			// untouched.
			Toast.makeText(context, getString(R.string.no_asignado, nombre), Toast.LENGTH_SHORT).show();
			return;
		}
		RingtoneManager.setActualDefaultRingtoneUri(context, TIPOS[opcion], uri);
		Toast.makeText(context, getString(R.string.asignado, nombre, tipo), Toast.LENGTH_SHORT).show();
		tracker.trackEvent("Asignar", tipo, etiqueta, 1L);
	}
}
