package com.zenrivan.vo;

import java.io.Serializable;
import java.util.Hashtable;

import es.allatro.bancamovil.vo.ECorrespondenciaFirmasDiferidasVO;

/**
 * The mailbox as cached by the integration: its notifications and its deferred-signature part.
 * Both start empty, so a fresh instance can be read without null checks.
 */
public class ECorrespondenciaVO implements Serializable {

    public ECorrespondenciaNotificacionesVO eCorrespondenciaNotificaciones = new ECorrespondenciaNotificacionesVO(new Hashtable());
    public ECorrespondenciaFirmasDiferidasVO eCorrespondenciaFirmasDiferidas = new ECorrespondenciaFirmasDiferidasVO(new Hashtable<String, Object>());

    public ECorrespondenciaNotificacionesVO getECorrespondenciaNotificaciones() {
        return eCorrespondenciaNotificaciones;
    }

    public void setECorrespondenciaNotificaciones(ECorrespondenciaNotificacionesVO eCorrespondenciaNotificaciones) {
        this.eCorrespondenciaNotificaciones = eCorrespondenciaNotificaciones;
    }

    public ECorrespondenciaFirmasDiferidasVO getECorrespondenciaFirmasDiferidas() {
        return eCorrespondenciaFirmasDiferidas;
    }

    public void setECorrespondenciaFirmasDiferidas(ECorrespondenciaFirmasDiferidasVO eCorrespondenciaFirmasDiferidas) {
        this.eCorrespondenciaFirmasDiferidas = eCorrespondenciaFirmasDiferidas;
    }
}
