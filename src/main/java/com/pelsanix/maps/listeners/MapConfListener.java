/*
 * Declares getters and setters for the map's current mode and zoom.
 */
package com.pelsanix.maps.listeners;

public interface MapConfListener {

  public int getModoMapaActual();

  public float getZoomActual();

  public void cambiarModoMapa(int nuevoModo);

  public void cambiarZoom(int zoom);

}
