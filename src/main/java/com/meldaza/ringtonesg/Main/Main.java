/*
 * Runs the main screen: ten side-by-side lists of sounds, where tapping an entry plays its sound
 * through the inherited reproducir, shows its picture and stores it as the current selection for
 * the options, timer and rate dialogs. List 10 is filled at once in onCreate, and the CuentaCarga
 * timer fills the other nine one per tick over the next few seconds. One play counter, sonReprod,
 * shared by all ten list listeners, decides when the rate button comes back on screen and when the
 * rate dialog opens. An interstitial ad is loaded at start, shown on every second animated-button
 * click while it is ready and on the back key, and loaded again when it is dismissed or not ready.
 */
package com.meldaza.ringtonesg.Main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.meldaza.ringtonesg.Constructor.AdaptadorList;
import com.meldaza.ringtonesg.Constructor.DragableSpace;
import com.meldaza.ringtonesg.Funcion.Menus;
import com.meldaza.ringtonesg.R;

/**
 * Extends Menus, from which it inherits the sound, image and name tables, playback, the dialog
 * helpers and the shared selection fields (nombreArchivo, idSonidoSeccionado, idImagenSeccionada);
 * it is also the listener for its own interstitial ad.
 */
public class Main extends Menus implements AdListener {
	Context context;
	DragableSpace fl;
	RelativeLayout rl;
	ListView listSeccion1, listSeccion2, listSeccion3, listSeccion4, listSeccion5,
			listSeccion6, listSeccion7, listSeccion8, listSeccion9, listSeccion10;
	/**
	 * Section titles in layout order: index 0 holds tituloSeccion1 and index 9 holds
	 * tituloSeccion10.
	 */
	TextView[] titulosTxt;
	ImageView btnAyuda, btnVolumen, btnStop, btnOpciones, btnMas, btnMasAnimacion, imgAactualizar;
	Activity mcontextt;
	CuentaCarga cuentaCarga;
	/**
	 * Toggled on each ready-ad click of the animated button, so the ad is shown only on every
	 * second such click.
	 */
	boolean showAd = false;
	
	/**
	 * sonReprod counts plays across all ten lists for this activity instance. ponerCalificar is
	 * the play count that puts the rate button back, and calificarAlos is the count that opens the
	 * rate dialog. Both checks use ==, so each one fires at most once per instance: the 12th play
	 * adds the button and the 26th opens the dialog. cuentaClicAnimado picks the analytics label
	 * for animated-button clicks.
	 */
	int sonReprod = 0, calificarAlos = 26, ponerCalificar =  12, cuentaClicAnimado = 0; 
	
	/**
	 * Tick counter for CuentaCarga; each onTick increments it before choosing which list to fill.
	 */
	int cCarga = 0;
	
	/**
	 * One flag per timer-filled list, set after its adapter is attached, so a later matching tick
	 * never builds that adapter a second time; list 10 has no flag because onCreate fills it
	 * directly.
	 */
	Boolean cargadoList1 = false;
	Boolean cargadoList2 = false;
	Boolean cargadoList3 = false;
	Boolean cargadoList4 = false;
	Boolean cargadoList5 = false;
	Boolean cargadoList6 = false;
	Boolean cargadoList7 = false;
	Boolean cargadoList8 = false;
	Boolean cargadoList9 = false;
	
	private InterstitialAd interstitialAd;
	/**
	 * One request object is reused for every load: at start, after a dismissal, and when the
	 * animated button finds the ad not ready.
	 */
	AdRequest adRequest;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// The tracker context has to be set before getTracker is called, and myTracker is final so
    	// that every listener below can capture it.
    	EasyTracker.getInstance().setContext(this);
    	final Tracker myTracker = EasyTracker.getInstance().getTracker();
    	
    	// The layout has to be inflated before any findViewById call below, or those calls find
    	// nothing.
    	setContentView(R.layout.main);
    	
    	context = this;
    	
    	// These inherited setup calls fill the tables (strgSeccionN, idImgSeccionN,
    	// idSonidosSeccionN, nombreAN, intent) that the list 10 adapter, the timer ticks and the
    	// click listeners read, so they have to run first.
    	definirString();
    	definirImagenes();
    	definirSonidos();
    	definirIntents();
    	    	
    	//Inicia cuenta para la carga de las listas
    	cuentaCarga = new CuentaCarga(8600, 390, this);
    	// At 8600 ms with a tick every 390 ms the timer ticks about 22 times, which covers the
    	// highest tick value that onTick checks (21).
    	cuentaCarga.start();

    	//Ads
    	interstitialAd = new InterstitialAd(this, "YOUR_AD_UNIT_ID");
    	// The listener is set before the first load so that onDismissScreen can reach this
    	// activity and start the reload.
    	interstitialAd.setAdListener(this);
    	adRequest = new AdRequest();
    	
    	//Interstitials
    	interstitialAd.loadAd(adRequest);
    	    	
    	imgAactualizar = (ImageView) findViewById(R.id.imgAactualizar);
		fl = (DragableSpace) findViewById(R.id.space);
		rl = (RelativeLayout) findViewById(R.id.relativeLayoutmain);
		titulosTxt = new TextView[]{
				(TextView) findViewById(R.id.tituloSeccion1), //0
				(TextView) findViewById(R.id.tituloSeccion2), //1
				(TextView) findViewById(R.id.tituloSeccion3), //2
				(TextView) findViewById(R.id.tituloSeccion4), //3
				(TextView) findViewById(R.id.tituloSeccion5), //4
				(TextView) findViewById(R.id.tituloSeccion6), //5
				(TextView) findViewById(R.id.tituloSeccion7), //6
				(TextView) findViewById(R.id.tituloSeccion8), //7
				(TextView) findViewById(R.id.tituloSeccion9), //8
				(TextView) findViewById(R.id.tituloSeccion10), //9
			};
		//Para crono
		crono = (TextView) findViewById(R.id.crono);
		
		//Para cambiar fuentes
		Typeface font = Typeface.createFromAsset(getAssets(), "titulos1.ttf" );
		// Two typefaces are loaded; titulosH is applied only to the second title (index 1), and
		// titulos1 goes to the other nine.
		Typeface fontH = Typeface.createFromAsset(getAssets(), "titulosH.ttf" );
		titulosTxt[0].setTypeface(font);
		titulosTxt[1].setTypeface(fontH);
		titulosTxt[2].setTypeface(font);
		titulosTxt[3].setTypeface(font);
		titulosTxt[4].setTypeface(font);
		titulosTxt[5].setTypeface(font);
		titulosTxt[6].setTypeface(font);
		titulosTxt[7].setTypeface(font);
		titulosTxt[8].setTypeface(font);
		titulosTxt[9].setTypeface(font);
		
		//Para devolver las listas
		listSeccion1 = (ListView) findViewById(R.id.listSeccion1);
		listSeccion2 = (ListView) findViewById(R.id.listSeccion2);
		listSeccion3 = (ListView) findViewById(R.id.listSeccion3);
		listSeccion4 = (ListView) findViewById(R.id.listSeccion4);
		listSeccion5 = (ListView) findViewById(R.id.listSeccion5);
		listSeccion6 = (ListView) findViewById(R.id.listSeccion6);
		listSeccion7 = (ListView) findViewById(R.id.listSeccion7);
		listSeccion8 = (ListView) findViewById(R.id.listSeccion8);
		listSeccion9 = (ListView) findViewById(R.id.listSeccion9);
		listSeccion10 = (ListView) findViewById(R.id.listSeccion10);

		//Devolver botones menu
		btnAyuda = (ImageView) findViewById(R.id.btn_ayuda);
		btnVolumen = (ImageView) findViewById(R.id.btn_volumen);
		btnStop = (ImageView) findViewById(R.id.btn_stop);
		btnOpciones = (ImageView) findViewById(R.id.btn_opciones);
		btnMas = (ImageView) findViewById(R.id.btn_mas);
		btnMasAnimacion = (ImageView) findViewById(R.id.btn_mas_animacion);
		
		//devolver imagen del sonido seleccionado
		imgSonSelec = (ImageView) findViewById(R.id.imgSelec);
		
		//Calificar
		final ImageView calificar = (ImageView) findViewById(R.id.calificar);
				
		//Inicializa la lista para que no salga vacia
		AdaptadorList adSeccion10 = new AdaptadorList(this, strgSeccion10, idImgSeccion10, "#F7D358");
		// List 10 is the one filled before the timer starts; the other lists stay without adapters
		// until their tick arrives.
		listSeccion10.setAdapter(adSeccion10);
		registerForContextMenu(listSeccion10);
			
		// The rate button starts off screen. A list listener adds it back to rl once sonReprod
		// reaches ponerCalificar, and the captured final local is the view it adds.
		rl.removeView(calificar);
		// The animated button and the inherited idImgActualizar table are passed to fl, whose
		// current screen index (mCurrentScreen) the button handler later uses to index
		// idImgActualizar, nombreBtnAnimado and intent.
		fl.getRecursos(btnMasAnimacion, idImgActualizar);
	    
		//Marca que la app ya se abrio por primera vez
		SharedPreferences pref = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
	    // The flag defaults to true when the key is absent, so only the first launch finds it true
	    // and writes false back; no other code shown here reads it.
	    boolean firstrun = pref.getBoolean("firstrun", true);
	    if(firstrun) {
	        getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
	    }
		
		// Every list listener follows the same steps: record the file name and display name, count
		// the play, play the sound, store the sound and image ids as the selection, update the
		// preview image, check the two rate thresholds, then log a "Reproduccion" event with the
		// section's label.
		listSeccion1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				// Position 12 does not play a sound. It logs a "Mas ringtones" click and opens a
				// store page through ACTION_VIEW, so positions 0 to 11 play and 12 links out.
				if(posicion != 12){
					nombreArchivo = strgSeccion1[posicion];
					nombreArchivoEspanol = nombreA1[posicion];
					sonReprod++;
					// The play counter is incremented before the threshold checks, so on the 12th
					// tap in any list sonReprod equals ponerCalificar and the button is added.
					reproducir(idSonidosSeccion1[posicion], context);
					idSonidoSeccionado = idSonidosSeccion1[posicion];
					idImagenSeccionada = idImgSeccion1[posicion];
					// The preview image is loaded from the id just stored, so it always matches
					// the sound that was last played.
					imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));
					// Skipped if the user already opened the rate dialog from the rate button,
					// because that sets yaMostroCal.
					if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);	
					if(sonReprod == ponerCalificar) rl.addView(calificar);
					myTracker.trackEvent("Reproduccion", "Animales", nombreA1[posicion], 1L);
				}else{
					myTracker.trackEvent("Clic List", "Mas ringtones", "Animales", 1L);
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.animals"));
					startActivity(i);
				}
			}
		});
		listSeccion2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				if(posicion != 12){
				nombreArchivo = strgSeccion2[posicion]; 
				nombreArchivoEspanol = nombreA2[posicion];
				sonReprod++;
				reproducir(idSonidosSeccion2[posicion], context);
				idSonidoSeccionado = idSonidosSeccion2[posicion];
				idImagenSeccionada = idImgSeccion2[posicion];
				imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));
				if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);
				if(sonReprod == ponerCalificar) rl.addView(calificar);
				myTracker.trackEvent("Reproduccion", "Horror", nombreA2[posicion], 1L);
				}else{
					myTracker.trackEvent("Clic List", "Mas ringtones", "Horror", 1L);
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.horror"));
					startActivity(i);
				}		
			}
		});
		listSeccion3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				if(posicion != 12){
					nombreArchivo = strgSeccion3[posicion]; 
					nombreArchivoEspanol = nombreA3[posicion];
					sonReprod++;
					reproducir(idSonidosSeccion3[posicion], context);
					idSonidoSeccionado = idSonidosSeccion3[posicion];
					idImagenSeccionada = idImgSeccion3[posicion];
					imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));
					if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);
					if(sonReprod == ponerCalificar) rl.addView(calificar);
					myTracker.trackEvent("Reproduccion", "Alarmas", nombreA3[posicion], 1L);
				}else{
					myTracker.trackEvent("Clic List", "Mas ringtones", "Alarmas", 1L);
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.alarms"));
					startActivity(i);
				}	
			}
		});
		// This list has no link-out branch: every tapped position is used as an index into the
		// section 4 tables.
		listSeccion4.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				nombreArchivo = strgSeccion4[posicion]; 
				nombreArchivoEspanol = nombreA4[posicion];
				sonReprod++;
				reproducir(idSonidosSeccion4[posicion], context);
				idSonidoSeccionado = idSonidosSeccion4[posicion];
				idImagenSeccionada = idImgSeccion4[posicion];
				imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));	
				if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);
				if(sonReprod == ponerCalificar) rl.addView(calificar);
				myTracker.trackEvent("Reproduccion", "Armas", nombreA4[posicion], 1L);
			}
		});
		listSeccion5.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				if(posicion != 12){
					nombreArchivo = strgSeccion5[posicion]; 
					nombreArchivoEspanol = nombreA5[posicion];
					sonReprod++;
					reproducir(idSonidosSeccion5[posicion], context);
					idSonidoSeccionado = idSonidosSeccion5[posicion];
					idImagenSeccionada = idImgSeccion5[posicion];
					imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));
					if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);	
					if(sonReprod == ponerCalificar) rl.addView(calificar);
					myTracker.trackEvent("Reproduccion", "Corporales", nombreA5[posicion], 1L);
				}else{
					myTracker.trackEvent("Clic List", "Mas ringtones", "Corporales", 1L);
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.burps"));
					startActivity(i);
				}	
			}
		});
		listSeccion6.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				// Like section 4, section 6 plays any tapped position without a link-out entry.
				nombreArchivo = strgSeccion6[posicion]; 
				nombreArchivoEspanol = nombreA6[posicion];
				sonReprod++;
				reproducir(idSonidosSeccion6[posicion], context);
				idSonidoSeccionado = idSonidosSeccion6[posicion];				
				idImagenSeccionada = idImgSeccion6[posicion];
				imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));	
				if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);	
				if(sonReprod == ponerCalificar) rl.addView(calificar);
				myTracker.trackEvent("Reproduccion", "Clasicos", nombreA6[posicion], 1L);
			}
		});
		listSeccion7.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				// Section 7 also plays any tapped position.
				nombreArchivo = strgSeccion7[posicion]; 
				nombreArchivoEspanol = nombreA7[posicion];
				sonReprod++;
				reproducir(idSonidosSeccion7[posicion], context);
				idSonidoSeccionado = idSonidosSeccion7[posicion];				
				idImagenSeccionada = idImgSeccion7[posicion];
				imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));
				if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);	
				if(sonReprod == ponerCalificar) rl.addView(calificar);
				myTracker.trackEvent("Reproduccion", "Carros", nombreA7[posicion], 1L);
			}
		});
		listSeccion8.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				// Section 8 also plays any tapped position.
				nombreArchivo = strgSeccion8[posicion]; 
				nombreArchivoEspanol = nombreA8[posicion];
				sonReprod++;
				reproducir(idSonidosSeccion8[posicion], context);
				idSonidoSeccionado = idSonidosSeccion8[posicion];				
				idImagenSeccionada = idImgSeccion8[posicion];
				imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));
				if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);	
				if(sonReprod == ponerCalificar) rl.addView(calificar);
				myTracker.trackEvent("Reproduccion", "Techno", nombreA8[posicion], 1L);
			}
		});
		listSeccion9.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				// Position 12 links out here as well; the other positions play from the section 9
				// tables.
				if(posicion != 12){
				nombreArchivo = strgSeccion9[posicion]; 
				nombreArchivoEspanol = nombreA9[posicion];
				sonReprod++;
				reproducir(idSonidosSeccion9[posicion], context);
				idSonidoSeccionado = idSonidosSeccion9[posicion];				
				idImagenSeccionada = idImgSeccion9[posicion];
				imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));
				if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);	
				if(sonReprod == ponerCalificar) rl.addView(calificar);
				myTracker.trackEvent("Reproduccion", "Bebes", nombreA9[posicion], 1L);
				}else{
					myTracker.trackEvent("Clic List", "Mas ringtones", "Bebes", 1L);
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.baby"));
					startActivity(i);
				}	
			}
		});
		listSeccion10.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int posicion, long id) {
				if(posicion != 25){ //Ultimo elemento lleva a mas ringtones
					nombreArchivo = strgSeccion10[posicion]; 
					nombreArchivoEspanol = nombreA10[posicion];
					sonReprod++;
					// Positions 0 to 24 play from the section 10 tables; only 25 opens the store
					// page.
					reproducir(idSonidosSeccion10[posicion], context);
					idSonidoSeccionado = idSonidosSeccion10[posicion];
					idImagenSeccionada = idImgSeccion10[posicion];
					imgSonSelec.setImageDrawable(getResources().getDrawable(idImagenSeccionada));		
					if(sonReprod == calificarAlos && !yaMostroCal) crearDialogoCalificar(context, myTracker);	
					if(sonReprod == ponerCalificar) rl.addView(calificar);
					myTracker.trackEvent("Reproduccion", "Juegos", nombreA10[posicion], 1L);
				}else{
					myTracker.trackEvent("Clic List", "Mas ringtones", "Juegos", 1L);
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.ringtonesclassics"));
					startActivity(i);
				}	
			}
		});
		
		
		btnAyuda.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				crearDialogoAyuda(context);
			}
		});
		btnVolumen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes the inherited volumen value to the volume dialog.
				crearDialogoVolumen(context, volumen);
			}
		});
		btnStop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// stop() is called only when a player already exists in the inherited mp field.
				if (mp != null) {
					mp.stop();
				}
			}
		});
		btnOpciones.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the options dialog for the last sound played. The interstitial and the
				// tracker are passed on so the dialog can use them.
				crearDialogoOpciones(context, idImagenSeccionada, idSonidoSeccionado, nombreArchivo, interstitialAd, myTracker);
			}
		});
		
		btnMas.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				crearDialogoMas(context, myTracker);
			}
		});
		
		btnMasAnimacion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//Inicia actividad
				if(idImgActualizar[fl.mCurrentScreen] != R.drawable.anim_vacio) {
					cuentaClicAnimado++;
					// The first click logs "Animado", the second "Animado 2vez", and the third and
					// later ones "Animado 3vez o mas", each labeled with the current screen's
					// button name.
					if(cuentaClicAnimado > 2)
						myTracker.trackEvent("Clic boton", "Animado 3vez o mas", nombreBtnAnimado[fl.mCurrentScreen], 1L);
					else if(cuentaClicAnimado == 1)
						myTracker.trackEvent("Clic boton", "Animado", nombreBtnAnimado[fl.mCurrentScreen], 1L);
					else if(cuentaClicAnimado == 2)
						myTracker.trackEvent("Clic boton", "Animado 2vez", nombreBtnAnimado[fl.mCurrentScreen], 1L);
					// Starts the activity for the screen being shown; intent is an inherited array
					// indexed the same way as idImgActualizar.
					startActivity(intent[fl.mCurrentScreen]);
					
					// When the ad is ready, the first click only sets showAd and the next one
					// shows the ad and clears the flag, so the ad appears on every second click.
					// When the ad is not ready, a new load is requested instead.
					if(interstitialAd.isReady()){
						if(showAd){
							interstitialAd.show();
							showAd = false;
						}else{
							showAd = true;
						}
					}
					else
						interstitialAd.loadAd(adRequest);
					
				}	
			}
		});
		
		imgSonSelec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the preview image opens the same options dialog as btnOpciones, using
				// the same current selection.
				crearDialogoOpciones(context, idImagenSeccionada, idSonidoSeccionado, nombreArchivo, interstitialAd, myTracker);
			}
		});
		
		crono.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The timer dialog gets the current image and sound ids but no file name.
				crearDialogoTimer(context, idImagenSeccionada, idSonidoSeccionado);
			}
		});
		
		calificar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				crearDialogoCalificar(context, myTracker);
				// Setting the flag after the tap stops the 26th-play check from opening the dialog
				// again.
				yaMostroCal = true;
			}
		});
    }
	
	/**
	 * Moves one screen left and wraps around. From screen 0, mCurrentScreen is first set to 10, so
	 * snapToScreen gets 9; from screen 4 it gets 3.
	 */
	public void irIzquierda(View v){
		if( (fl.mCurrentScreen - 1) == -1 ){
			fl.mCurrentScreen = 10;
		}
		fl.snapToScreen(fl.mCurrentScreen - 1);
	}
	
	/**
	 * Moves one screen right and wraps around. From screen 9, mCurrentScreen is first set to -1,
	 * so snapToScreen gets 0; from screen 4 it gets 5.
	 */
	public void irDerecha(View v){
		if( (fl.mCurrentScreen + 1) == 10 ){
			fl.mCurrentScreen = -1;
		}
		fl.snapToScreen(fl.mCurrentScreen + 1);
	}
	
	/**
	 * Countdown timer that fills nine lists, one per tick, so their adapters are not all built at
	 * the same moment. Its constructor also stores the activity in the outer field mcontextt,
	 * which the adapters use as their context.
	 */
	public class CuentaCarga extends CountDownTimer {
		public CuentaCarga(long millisInFuture, long countDownInterval, Activity contextt) {
			super(millisInFuture, countDownInterval);
			mcontextt = contextt;
		}
		@Override
		public void onFinish() {
		}
		@Override
		public void onTick(long millisUntilFinished) {
			// The counter goes up before any check, so the first tick sees 1, which matches no
			// list, and list 1 is filled on the second tick.
			cCarga++;
			
			// Lists are filled in this order: 1, 2, 9, 3, 8, 4, 7, 5, 6, on counts 2 to 10. Counts
			// 11 to 21 repeat the schedule, but the loaded flag skips any list that is already
			// filled.
			if((cCarga == 2 || cCarga == 11)  && !cargadoList1){
				AdaptadorList adSeccion1 = new AdaptadorList(mcontextt, strgSeccion1, idImgSeccion1, "#8ECA52");
				listSeccion1.setAdapter(adSeccion1);
				registerForContextMenu(listSeccion1);
				cargadoList1 = true;
			}
			if((cCarga == 3 || cCarga == 12) && !cargadoList2){
				AdaptadorList adSeccion2 = new AdaptadorList(mcontextt, strgSeccion2, idImgSeccion2, "#FFFE77");
				listSeccion2.setAdapter(adSeccion2);
				registerForContextMenu(listSeccion2);
				cargadoList2 = true;
			}
			if((cCarga == 4 || cCarga == 13) && !cargadoList9){
				AdaptadorList adSeccion9 = new AdaptadorList(mcontextt, strgSeccion9, idImgSeccion9, "#81F7D8");
				listSeccion9.setAdapter(adSeccion9);
				registerForContextMenu(listSeccion9);
				cargadoList9 = true;
			}
			if((cCarga == 5 || cCarga == 14) && !cargadoList3){
				AdaptadorList adSeccion3 = new AdaptadorList(mcontextt, strgSeccion3, idImgSeccion3, "#D0FA58");
				listSeccion3.setAdapter(adSeccion3);
				registerForContextMenu(listSeccion3);
				cargadoList3 = true;
			}
			if((cCarga == 6 || cCarga == 15) && !cargadoList8){
				AdaptadorList adSeccion8 = new AdaptadorList(mcontextt, strgSeccion8, idImgSeccion8, "#FE2E2E");
				listSeccion8.setAdapter(adSeccion8);
				registerForContextMenu(listSeccion8);
				cargadoList8 = true;
			}
			if((cCarga == 7 || cCarga == 16) && !cargadoList4){
				AdaptadorList adSeccion4 = new AdaptadorList(mcontextt, strgSeccion4, idImgSeccion4, "#808000");
				listSeccion4.setAdapter(adSeccion4);
				registerForContextMenu(listSeccion4);
				cargadoList4 = true;
			}
			if((cCarga == 8 || cCarga == 17) && !cargadoList7){
				AdaptadorList adSeccion7 = new AdaptadorList(mcontextt, strgSeccion7, idImgSeccion7, "#D0FA58");
				listSeccion7.setAdapter(adSeccion7);
				registerForContextMenu(listSeccion7);
				cargadoList7 = true;
			}
			// Lists 5 and 6 each have a third count (20 and 21), near the end of the roughly 22
			// ticks the timer gives.
			if((cCarga == 9 || cCarga == 18 || cCarga == 20) && !cargadoList5){
				AdaptadorList adSeccion5 = new AdaptadorList(mcontextt, strgSeccion5, idImgSeccion5, "#FAAC58");
				listSeccion5.setAdapter(adSeccion5);
				registerForContextMenu(listSeccion5);
				cargadoList5 = true;
			}
			if((cCarga == 10 || cCarga == 19 || cCarga == 21) && !cargadoList6){
				AdaptadorList adSeccion6 = new AdaptadorList(mcontextt, strgSeccion6, idImgSeccion6, "#A9F5F2");
				listSeccion6.setAdapter(adSeccion6);
				registerForContextMenu(listSeccion6);
				cargadoList6 = true;
			}
			

		}
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onDismissScreen(Ad ad) {
		// Loads the next ad as soon as one is dismissed, so that a later isReady check can
		// succeed.
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
			
	}
	
	 /*
	  * Detectamos el evento del boton back para mostrar el anuncio y cerrar la aplicación
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event){
	 // On back, the interstitial is shown and the activity finishes; the event still goes to super
	 // afterwards, and every other key goes straight to super.
	 if (keyCode == KeyEvent.KEYCODE_BACK){
		  interstitialAd.show();
		  finish();
	 }
	 
	  return super.onKeyDown(keyCode, event);
	 }

}
