/*
 * Resolves the launcher activity from the package manager rather than naming a class, and runs it
 * through the full create, start and resume sequence. It then advances the main looper and renders
 * the decor view into a bitmap that is saved as PNG.
 */
package com.meldaza.ringtonesg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (README): launches the manifest's launcher activity in Robolectric, lets
 * the lists load, and writes a picture of the screen to target/pantalla.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Arranque {
	@Test
	public void arrancar() throws Exception {
		// Every data source reports a 500 ms sound with no preparation delay, so players the
		// activity creates can start.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Context app = RuntimeEnvironment.getApplication();
		Intent lanzar = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> clase = Class.forName(lanzar.getComponent().getClassName()).asSubclass(Activity.class);
		Activity actividad = Robolectric.buildActivity(clase, lanzar).setup().get();
		// Runs main-thread tasks due within five seconds, including delayed ones.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		View raiz = actividad.getWindow().getDecorView();
		// Native graphics mode makes drawing produce real pixels; the bitmap takes the decor
		// view's laid-out size.
		Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
		raiz.draw(new Canvas(imagen));
		File archivo = new File("target/pantalla.png").getAbsoluteFile();
		try (FileOutputStream salida = new FileOutputStream(archivo)) {
			// PNG is lossless, so the quality 100 has no effect.
			imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
		}
		System.out.println("Pantalla: " + archivo);
	}
}
