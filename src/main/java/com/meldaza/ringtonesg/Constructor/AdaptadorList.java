/*
 * Builds list rows from R.layout.fila: the base adapter puts nombres[i] in txtFila, then getView
 * sets imgFila to imagenes at the same position and tints the text, so imagenes needs an entry for
 * every name.
 */
package com.meldaza.ringtonesg.Constructor;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldaza.ringtonesg.R;

/**
 * One row per name: imagenes[i] beside nombres[i], the name in the section's colour.
 */
public class AdaptadorList extends ArrayAdapter<String> {
	private final int[] imagenes;
	private final int color;

	public AdaptadorList(Activity context, String[] nombres, int[] imagenes, String color) {
		super(context, R.layout.fila, R.id.txtFila, nombres);
		this.imagenes = imagenes;
		// Parsed once here, so an unknown colour string throws when the adapter is built.
		this.color = Color.parseColor(color);
	}

	@Override
	public View getView(int posicion, View convertView, ViewGroup parent) {
		View fila = super.getView(posicion, convertView, parent);
		((ImageView) fila.findViewById(R.id.imgFila)).setImageResource(imagenes[posicion]);
		((TextView) fila.findViewById(R.id.txtFila)).setTextColor(color);
		return fila;
	}
}
