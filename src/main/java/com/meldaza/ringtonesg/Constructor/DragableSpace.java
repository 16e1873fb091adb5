/*
 * Places child i from i times the width to the next multiple, and picks the visible child by
 * scrolling to mCurrentScreen times the width. onInterceptTouchEvent records where a touch began
 * and claims it once the move is mainly sideways. onTouchEvent then drags the view with the finger
 * and, on release, calls snapToScreen, which also swaps the button image set by getRecursos.
 */
package com.meldaza.ringtonesg.Constructor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lays its screens side by side, each the size of the space, and shows one at a time. A
 * sideways drag of more than a quarter of the width moves one screen; a shorter one springs back.
 */
public class DragableSpace extends ViewGroup {
	/**
	 * Shared by layout, dragging and the button image; the tests read it directly.
	 */
	public int mCurrentScreen = 4;
	private final int mTouchSlop;
	private float xInicial, yInicial;
	private boolean arrastrando;
	private ImageView boton;
	private int[] imagenes;

	public DragableSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * Keeps the button that shows imagenes[mCurrentScreen] now and after every change of screen.
	 */
	public void getRecursos(ImageView boton, int[] imagenes) {
		this.boton = boton;
		this.imagenes = imagenes;
		boton.setImageResource(imagenes[mCurrentScreen]);
	}

	public void snapToScreen(int pantalla) {
		mCurrentScreen = pantalla;
		scrollTo(pantalla * getWidth(), 0);
		if (boton != null) boton.setImageResource(imagenes[pantalla]);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int ancho = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			View hijo = getChildAt(i);
			// With width 480, child 4 spans 1920 to 2400, and the scroll of 1920 shows it.
			hijo.layout(i * ancho, 0, (i + 1) * ancho, hijo.getMeasuredHeight());
		}
		scrollTo(mCurrentScreen * ancho, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			xInicial = ev.getX();
			yInicial = ev.getY();
			arrastrando = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - xInicial);
			if (dx > mTouchSlop && dx > Math.abs(ev.getY() - yInicial)) arrastrando = true;
			break;
		}
		return arrastrando;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dx = ev.getX() - xInicial;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			// xInicial comes from the ACTION_DOWN seen in onInterceptTouchEvent. On screen 4 of
			// width 480, a finger 100 left of it gives scroll 2020.
			scrollTo((int) (mCurrentScreen * getWidth() - dx), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int destino = mCurrentScreen;
			// Width 480 puts the mark at 120, so dx -150 moves to the next screen and dx -100
			// snaps back; the result is clamped to the children that exist.
			if (dx < -getWidth() / 4) destino++;
			else if (dx > getWidth() / 4) destino--;
			snapToScreen(Math.max(0, Math.min(getChildCount() - 1, destino)));
			arrastrando = false;
			break;
		}
		return true;
	}
}
