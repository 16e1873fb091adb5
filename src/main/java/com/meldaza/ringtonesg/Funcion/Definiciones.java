/*
 * Holds the lookup tables for ten themed groups of clips and fills them on demand. Each group has
 * four arrays: raw sound ids, matching clip names, drawable image ids, and labels read from string
 * resources. The tables stay null until definirString, definirImagenes, definirSonidos and
 * definirIntents run. These four methods set disjoint fields, so they may run in any order, but
 * each must run before anything reads the arrays it sets. The class also keeps the current
 * selection and playback state in fields: a selected sound and image id, a volume, a MediaPlayer
 * and a playing flag.
 */
package com.meldaza.ringtonesg.Funcion;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaza.ringtonesg.LifeCycle.LifeCycle;
import com.meldaza.ringtonesg.R;

/**
 * Extends LifeCycle, which supplies the getResources() call that definirString relies on to load
 * the label arrays.
 */
public class Definiciones extends LifeCycle {
	
	protected TextView crono;

	/**
	 * Image ids for each section, in the same section order as the sound and name arrays, with
	 * entries lined up by index with the clips. Sections 1, 2, 3, 5 and 9 add one trailing
	 * drawable after their 12 clip images. Section 10 has 26 entries for 25 clips. So the image
	 * array can be longer than the clip count.
	 */
	protected int[] idImgSeccion1;
	protected int[] idImgSeccion2;
	protected int[] idImgSeccion3;
	protected int[] idImgSeccion4;
	protected int[] idImgSeccion5;
	protected int[] idImgSeccion6;
	protected int[] idImgSeccion7;
	protected int[] idImgSeccion8;
	protected int[] idImgSeccion9;
	protected int[] idImgSeccion10;
	
	/**
	 * Raw resource ids of the playable clips, one array per section. Index i here matches index i
	 * of the nombreA array with the same number. For example, idSonidosSeccion1[0] is
	 * R.raw.animales1_gallo and nombreA1[0] is "animales1_gallo".
	 */
	protected int[] idSonidosSeccion1;
	protected int[] idSonidosSeccion2;
	protected int[] idSonidosSeccion3;
	protected int[] idSonidosSeccion4;
	protected int[] idSonidosSeccion5;
	protected int[] idSonidosSeccion6;
	protected int[] idSonidosSeccion7;
	protected int[] idSonidosSeccion8;
	protected int[] idSonidosSeccion9;
	protected int[] idSonidosSeccion10;
	
	/**
	 * Labels for each section, loaded by definirString from the string-array resources seccion1 to
	 * seccion10. Their length comes from those resources, not from this class.
	 */
	protected String[] strgSeccion1;
	protected String[] strgSeccion2;
	protected String[] strgSeccion3;
	protected String[] strgSeccion4;
	protected String[] strgSeccion5;
	protected String[] strgSeccion6;
	protected String[] strgSeccion7;
	protected String[] strgSeccion8;
	protected String[] strgSeccion9;
	protected String[] strgSeccion10;
	
	/**
	 * Clip names for each section, spelled exactly like the raw resource names in the matching
	 * idSonidosSeccion array. A name and an id at the same index therefore describe the same clip.
	 */
	protected String[] nombreA1;
	protected String[] nombreA2;
	protected String[] nombreA3;
	protected String[] nombreA4;
	protected String[] nombreA5;
	protected String[] nombreA6;
	protected String[] nombreA7;
	protected String[] nombreA8;
	protected String[] nombreA9;
	protected String[] nombreA10;
	
    /**
     * The default selection is the first clip of section 10: the same id as idSonidosSeccion10[0],
     * paired with the image idImgSeccion10[0].
     */
    protected int idSonidoSeccionado = R.raw.juegos1_game;
	protected int idImagenSeccionada = R.drawable.img_juegos1;
	protected String nombreArchivo = "1";


	protected String nombreArchivoEspanol = "1";



	/**
	 * Starts false on every new instance, and nothing in this class sets it.
	 */
	protected boolean yaMostroCal = false;


	/**
	 * These three arrays share the slot indices 0 to 9: the label, the image and the view intent
	 * for a slot all sit at one index. Slots 0, 1, 2 and 8 have an empty label and the anim_vacio
	 * image.
	 */
	protected Intent[] intent;
	protected String[] nombreBtnAnimado;
	protected int[] idImgActualizar;


	/**
	 * Public and never assigned here, so it stays null until other code sets it.
	 */
	public ImageView imgSonSelec;
	
	 /**
	  * Playback state. mp stays null until a player is created outside this class, and
	  * reproduciendo starts false. reproduciendo has package access, while volumen and mp are
	  * public.
	  */
	 public float volumen = 1f;	
	 public MediaPlayer mp = null;
	 boolean reproduciendo = false;
	
	/**
	 * Replaces all ten label arrays from resources on each call. It then rebuilds the name arrays
	 * and nombreBtnAnimado as fresh literals, so a repeated call drops any change made to the
	 * previous arrays. getResources().getStringArray throws Resources.NotFoundException if an id
	 * has no array behind it.
	 */
	public void definirString(){
		strgSeccion1 = getResources().getStringArray(R.array.seccion1);
		strgSeccion2 = getResources().getStringArray(R.array.seccion2);
		strgSeccion3 = getResources().getStringArray(R.array.seccion3);
		strgSeccion4 = getResources().getStringArray(R.array.seccion4);
		strgSeccion5 = getResources().getStringArray(R.array.seccion5);
		strgSeccion6 = getResources().getStringArray(R.array.seccion6);
		strgSeccion7 = getResources().getStringArray(R.array.seccion7);
		strgSeccion8 = getResources().getStringArray(R.array.seccion8);
		strgSeccion9 = getResources().getStringArray(R.array.seccion9);
		strgSeccion10 = getResources().getStringArray(R.array.seccion10);
		
		// Names follow the same order as the ids in definirSonidos. Adding a clip needs an entry
		// in both places at the same position, plus an image at that index in definirImagenes.
		nombreA1 = new String[]{"animales1_gallo","animales2_dog_symphony","animales3_oveja","animales4_grillo","animales5_burro","animales6_pajaro","animales7_elefante","animales8_pollo","animales9_gallina","animales10_lobo","animales11_jaguar","animales12_sapo"};
		nombreA2 = new String[]{"horror1_bruja","horror2_grupo1","horror3_mujer1","horror4_mujer3","horror5_fantasma","horror6_suspenso1","horror7_phone","horror8_demonio1","horror9_demonio2","horror10_kuntilanak", "horror11_monstruo4", "horror12_mostruo1"};
		nombreA3 = new String[]{"alarmas1_despertar","alarmas2_multi","alarmas3_bomba","alarmas4_tren","alarmas5_goodmorning","alarmas6_despertar1","alarmas7_dixie","alarmas8_guerra","alarmas9_radiacion","alarmas10_waah","alarmas11_ritmo","alarmas12_hiphop"};
		nombreA4 = new String[]{"armas1_grito","armas2_guerra","armas3_pistols","armas4_ak47","armas5_ak472","armas6_m16","armas7_bomba","armas8_m60","armas9_shotgun","armas10_sniper","armas11_revolver","armas12_silencer"};
		nombreA5 = new String[]{"pedo1_mozart","pedo2_eructoguitarra","pedo3_eructomix","pedo4_navidad2","pedo5_largo","pedo6_cantandoeructos","pedo7_navidad","pedo8_estornudo","pedo9_roncar","pedo10_vomito1","pedo11_vomito2","pedo12_techno"};
		nombreA6 = new String[]{"classic1_bell","classic2_cordless","classic3_crank_ringtone","classic4_deskphone","classic5_landline","classic6_loud","classic7_nokia1","classic8_nokia2","classic9_phone1","classic10_phone2","classic11_phone3","classic12_phone4"};
		nombreA7 = new String[]{"carro1_turbo1","carro2_turbo2","carro3_lock","carro4_f1","carro5_acelerada1","carro6_acelerada2","carro7_enciende1","carro8_pasa1","carro9_frenada1","carro10_frenada2","carro11_race","carro12_bus1"};
		nombreA8 = new String[]{"techno_disco","techno_elektro","techno_house","techno_loudest","techno_mortalcombat","techno_navidad","techno_nokia","techno_remix","techno_rlick","techno_techno1","techno_techno2","techno_techno3"};
		nombreA9 = new String[]{"bebe1_babycanta2","bebe2_estornudo","bebe3_babykorea","bebe4_grupo","bebe5_pfrpfpfpf","bebe6_remix","bebe7_risa1","bebe8_risa2","bebe9_risa3","bebe10_llorar1","bebe11_llorar2","bebe12_llorar3"};
		// Section 10 is the only one with 25 names; the other nine sections have 12 each.
		nombreA10 = new String[]{"juegos1_game","juegos2_pacman_game_over","juegos3_street_fighter_ii","juegos4_gta_san_andreass", "juegos5_mortal_kombat_babality","juegos6_space_invaders_game_over","juegos7_tetris", "juegos8_defender1", "juegos9_sonic", "juegos10_doom", "juegos11_duck_hunt", "juegos12_mr_do1", "juegos13_bomberman", "juegos14_its_a_me", "juegos15_game_over", "juegos16_cumbia", "juegos17_starman", "juegos18_scary_level", "juegos19_legend_of_zelda", "juegos20_donkey_kong2", "juegos21_goldeneye", "juegos22_call_of_duty4", "juegos23_black_ops", "juegos24_need_for_speed", "juegos25_age_of_empires"};
		// Ten labels indexed like intent and idImgActualizar. The empty strings at 0, 1, 2 and 8
		// mark the slots with no label.
		nombreBtnAnimado = new String[]{"","","","Bebes","Juegos","Animales","Horror","Alarmas","","corporales"};
	}
	
	/**
	 * Builds the image id arrays for the ten sections and idImgActualizar, allocating new arrays
	 * on every call just as the other definir methods do.
	 */
	public void definirImagenes(){
		idImgSeccion1 = new int[]{R.drawable.img_animales1,R.drawable.img_animales2,R.drawable.img_animales3,R.drawable.img_animales4,R.drawable.img_animales5,R.drawable.img_animales6, R.drawable.img_animales7,R.drawable.img_animales8,R.drawable.img_animales9,R.drawable.img_animales10,R.drawable.img_animales11,R.drawable.img_animales12,R.drawable.mas_animales2};
		idImgSeccion2 = new int[]{R.drawable.img_horror1,R.drawable.img_horror2,R.drawable.img_horror3,R.drawable.img_horror4,R.drawable.img_horror5,R.drawable.img_horror6,R.drawable.img_horror7,R.drawable.img_horror8,R.drawable.img_horror9,R.drawable.img_horror10,R.drawable.img_horror11,R.drawable.img_horror12,R.drawable.mas_horror2};
		idImgSeccion3 = new int[]{R.drawable.img_alarmas1,R.drawable.img_alarmas2,R.drawable.img_alarmas3,R.drawable.img_alarmas4,R.drawable.img_alarmas5,R.drawable.img_alarmas6,R.drawable.img_alarmas7,R.drawable.img_alarmas8,R.drawable.img_alarmas9,R.drawable.img_alarmas10,R.drawable.img_alarmas11,R.drawable.img_alarmas12,R.drawable.mas_alarmas2};
		// Sections 4, 6, 7 and 8 end without a trailing extra drawable, so their image arrays have
		// exactly 12 entries, one for each clip.
		idImgSeccion4 = new int[]{R.drawable.img_armas1,R.drawable.img_armas2,R.drawable.img_armas3,R.drawable.img_armas4,R.drawable.img_armas5,R.drawable.img_armas6,R.drawable.img_armas7,R.drawable.img_armas8,R.drawable.img_armas9,R.drawable.img_armas10,R.drawable.img_armas11,R.drawable.img_armas12};
		idImgSeccion5 = new int[]{R.drawable.img_pedo1,R.drawable.img_pedo2,R.drawable.img_pedo3,R.drawable.img_pedo4,R.drawable.img_pedo5,R.drawable.img_pedo6,R.drawable.img_pedo7,R.drawable.img_pedo8,R.drawable.img_pedo9,R.drawable.img_pedo10,R.drawable.img_pedo11,R.drawable.img_pedo12,R.drawable.mas_corporales2};
		idImgSeccion6 = new int[]{R.drawable.img_classic1,R.drawable.img_classic2,R.drawable.img_classic3,R.drawable.img_classic4,R.drawable.img_classic5,R.drawable.img_classic6,R.drawable.img_classic7,R.drawable.img_classic8,R.drawable.img_classic9,R.drawable.img_classic10,R.drawable.img_classic11,R.drawable.img_classic12};
		idImgSeccion7 = new int[]{R.drawable.img_car1,R.drawable.img_car2,R.drawable.img_car3,R.drawable.img_car4,R.drawable.img_car5,R.drawable.img_car6,R.drawable.img_car7,R.drawable.img_car8,R.drawable.img_car9,R.drawable.img_car10,R.drawable.img_car11,R.drawable.img_car12};
		// Indices 6 to 11 reuse img_techno1 to img_techno6, so clips 0 and 6, 1 and 7, and so on
		// up to 5 and 11, show the same image.
		idImgSeccion8 = new int[]{R.drawable.img_techno1,R.drawable.img_techno2,R.drawable.img_techno3,R.drawable.img_techno4,R.drawable.img_techno5,R.drawable.img_techno6, R.drawable.img_techno1,R.drawable.img_techno2,R.drawable.img_techno3,R.drawable.img_techno4,R.drawable.img_techno5,R.drawable.img_techno6};
		idImgSeccion9 = new int[]{R.drawable.img_bebe1,R.drawable.img_bebe2,R.drawable.img_bebe3,R.drawable.img_bebe4,R.drawable.img_bebe5,R.drawable.img_bebe6,R.drawable.img_bebe7,R.drawable.img_bebe8,R.drawable.img_bebe9,R.drawable.img_bebe10,R.drawable.img_bebe11,R.drawable.img_bebe12,R.drawable.mas_bebes2};
		// Holds the 25 clip images at indices 0 to 24, plus mas_juegos22 at index 25, for 26
		// entries in all.
		idImgSeccion10 = new int[]{R.drawable.img_juegos1,R.drawable.img_juegos2,R.drawable.img_juegos3, R.drawable.img_juegos4,R.drawable.img_juegos5,R.drawable.img_juegos6,R.drawable.img_juegos7,R.drawable.img_juegos8,R.drawable.img_juegos9,R.drawable.img_juegos10,R.drawable.img_juegos11,R.drawable.img_juegos12,R.drawable.img_juegos13,R.drawable.img_juegos14,R.drawable.img_juegos15,R.drawable.img_juegos16,R.drawable.img_juegos17,R.drawable.img_juegos18,R.drawable.img_juegos19,R.drawable.img_juegos20,R.drawable.img_juegos21,R.drawable.img_juegos22,R.drawable.img_juegos23,R.drawable.img_juegos24,R.drawable.img_juegos25, R.drawable.mas_juegos22};
		
		// One drawable for each slot 0 to 9, matching nombreBtnAnimado by index. anim_vacio fills
		// slots 0, 1, 2 and 8, the slots whose label is empty.
		idImgActualizar = new int[]{R.drawable.anim_vacio,R.drawable.anim_vacio,R.drawable.anim_vacio,R.drawable.mas_bebes22,R.drawable.mas_juegos222,R.drawable.mas_animales22,R.drawable.mas_horror22,R.drawable.mas_alarmas22,R.drawable.anim_vacio,R.drawable.mas_corporales22};
	}
	
	/**
	 * Builds the raw sound id arrays. Their order defines the clip indices that the nombreA and
	 * idImgSeccion arrays follow.
	 */
	public void definirSonidos(){
		idSonidosSeccion1 = new int[]{R.raw.animales1_gallo,R.raw.animales2_dog_symphony,R.raw.animales3_oveja,R.raw.animales4_grillo,R.raw.animales5_burro,R.raw.animales6_pajaro, R.raw.animales7_elefante, R.raw.animales8_pollo,  R.raw.animales9_gallina, R.raw.animales10_lobo, R.raw.animales11_jaguar, R.raw.animales12_sapo};
		idSonidosSeccion2 = new int[]{R.raw.horror1_bruja, R.raw.horror2_grupo1, R.raw.horror3_mujer1, R.raw.horror4_mujer3, R.raw.horror5_fantasma, R.raw.horror6_suspenso1, R.raw.horror7_phone, R.raw.horror8_demonio1, R.raw.horror9_demonio2, R.raw.horror10_kuntilanak, R.raw.horror11_monstruo4, R.raw.horror12_mostruo1};
		idSonidosSeccion3 = new int[]{R.raw.alarmas1_despertar, R.raw.alarmas2_multi, R.raw.alarmas3_bomba, R.raw.alarmas4_tren, R.raw.alarmas5_goodmorning, R.raw.alarmas6_despertar1, R.raw.alarmas7_dixie, R.raw.alarmas8_guerra, R.raw.alarmas9_radiacion, R.raw.alarmas10_waah, R.raw.alarmas11_ritmo, R.raw.alarmas12_hiphop};
		idSonidosSeccion4 = new int[]{R.raw.armas1_grito, R.raw.armas2_guerra, R.raw.armas3_pistols, R.raw.armas4_ak47, R.raw.armas5_ak472, R.raw.armas6_m16, R.raw.armas7_bomba, R.raw.armas8_m60, R.raw.armas9_shotgun, R.raw.armas10_sniper, R.raw.armas11_revolver, R.raw.armas12_silencer};
		idSonidosSeccion5 = new int[]{R.raw.pedo1_mozart, R.raw.pedo2_eructoguitarra, R.raw.pedo3_eructomix,R.raw.pedo4_navidad2, R.raw.pedo5_largo, R.raw.pedo6_cantandoeructos, R.raw.pedo7_navidad, R.raw.pedo8_estornudo, R.raw.pedo9_roncar, R.raw.pedo10_vomito1, R.raw.pedo11_vomito2, R.raw.pedo12_techno};
		idSonidosSeccion6 = new int[]{R.raw.classic1_bell, R.raw.classic2_cordless, R.raw.classic3_crank_ringtone, R.raw.classic4_deskphone, R.raw.classic5_landline, R.raw.classic6_loud, R.raw.classic7_nokia1,R.raw.classic8_nokia2, R.raw.classic9_phone1, R.raw.classic10_phone2, R.raw.classic11_phone3, R.raw.classic12_phone4};
		idSonidosSeccion7 = new int[]{R.raw.carro1_turbo1, R.raw.carro2_turbo2, R.raw.carro3_lock, R.raw.carro4_f1, R.raw.carro5_acelerada1, R.raw.carro6_acelerada2, R.raw.carro7_enciende1, R.raw.carro8_pasa1, R.raw.carro9_frenada1, R.raw.carro10_frenada2, R.raw.carro11_race, R.raw.carro12_bus1};
		idSonidosSeccion8 = new int[]{R.raw.techno_disco, R.raw.techno_elektro, R.raw.techno_house, R.raw.techno_loudest, R.raw.techno_mortalcombat, R.raw.techno_navidad, R.raw.techno_nokia, R.raw.techno_remix, R.raw.techno_rlick, R.raw.techno_techno1, R.raw.techno_techno2, R.raw.techno_techno3};
		idSonidosSeccion9 = new int[]{R.raw.bebe1_babycanta2, R.raw.bebe2_estornudo, R.raw.bebe3_babykorea, R.raw.bebe4_grupo, R.raw.bebe5_pfrpfpfpf, R.raw.bebe6_remix, R.raw.bebe7_risa1, R.raw.bebe8_risa2, R.raw.bebe9_risa3, R.raw.bebe10_llorar1, R.raw.bebe11_llorar2, R.raw.bebe12_llorar3};
		// Twenty-five ids, in the same order as nombreA10. The first one, juegos1_game, is also
		// the default idSonidoSeccionado.
		idSonidosSeccion10 = new int[]{R.raw.juegos1_game,R.raw.juegos2_pacman_game_over, R.raw.juegos3_street_fighter_ii,R.raw.juegos4_gta_san_andreass, R.raw.juegos5_mortal_kombat_babality, R.raw.juegos6_space_invaders_game_over, R.raw.juegos7_tetris, R.raw.juegos8_defender1, R.raw.juegos9_sonic, R.raw.juegos10_doom, R.raw.juegos11_duck_hunt, R.raw.juegos12_mr_do1, R.raw.juegos13_bomberman, R.raw.juegos14_its_a_me, R.raw.juegos15_game_over, R.raw.juegos16_cumbia, R.raw.juegos17_starman, R.raw.juegos18_scary_level, R.raw.juegos19_legend_of_zelda, R.raw.juegos20_donkey_kong2, R.raw.juegos21_goldeneye, R.raw.juegos22_call_of_duty4, R.raw.juegos23_black_ops, R.raw.juegos24_need_for_speed, R.raw.juegos25_age_of_empires};
	}
	
	/**
	 * Creates ten ACTION_VIEW intents on market: scheme URIs and stores them by slot, so intent[i]
	 * goes with nombreBtnAnimado[i] and idImgActualizar[i]. The intents are only built here;
	 * nothing in this class starts them.
	 */
	public void definirIntents(){
		Intent intent0 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example."));
		Intent intent1 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example."));
		Intent intent2 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example."));
		Intent intent3 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.baby"));
		Intent intent4 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.ringtonesclassics"));
		Intent intent5 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.animals"));
		Intent intent6 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.horror"));
		Intent intent7 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.alarms"));
		Intent intent8 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example."));
		Intent intent9 = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=com.example.burps"));
		// The array order fixes the slot numbers, so intent0 must stay first to keep the pairing
		// with the label and image arrays.
		intent = new Intent[]{intent0,intent1,intent2,intent3,intent4,intent5,intent6,intent7,intent8,intent9};
	}

}
