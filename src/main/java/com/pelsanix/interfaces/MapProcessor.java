package com.pelsanix.interfaces;

import com.pelsanix.vo.CentroSQLVO;

import java.util.List;

/**
 * Interface para definir un objeto que procesa los cajeros del mapa.
 */
public interface MapProcessor {
    /**
     * Receives the whole list of cajeros in one call, not item by item.
     */
    void procesarCajeros(List<CentroSQLVO> listaCajeros);
}
