/*
 * Step-navigation callbacks a wizard screen receives for next, previous and jump.
 */
package com.elroro.screen.activity;

public interface WizzardStepsClickListener {
    public void pulsadoNext();
    public void pulsadoPrevious();
    public void pulsadoJump();

}
