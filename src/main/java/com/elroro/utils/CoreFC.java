/*
 * Holds the string constants passed through a flow control. Names starting with P_ are parameter
 * keys, V_ are values those parameters can take, and EV_ are event names. Every member is a public
 * static final String compile-time constant, so callers compile the literal in and the class keeps
 * no state.
 */
package com.elroro.utils;

/**
 * Constantes para el flowControl.
 *
 */
public class CoreFC {

    // Parámetros comunes
    public static final String P_ACCION = "accion";
    public static final String P_CATEGORIA = "categoria";
    public static final String P_ERROR_CODE = "error_code";
    public static final String P_ID = "id";
    public static final String P_NOMBRE_COMANDO = "nombre_comando";
    public static final String P_RAMA = "rama";
    public static final String P_RESULTADO_OPERACION = "resultado_operacion";
    public static final String P_RESULTADO_SERVIDOR = "resultado_servidor";
    public static final String P_TIPO = "tipo";
    /**
     * Event names use capitalised words joined by underscores, unlike the lower-case parameter
     * keys around them.
     */
    public static final String EV_SESION_EXPIRADA = "Sesion_Expirada";
    public static final String EV_CIERRE_SESION = "Cierre_Sesion";


    public static final String P_ORIGEN = "origen";
    public static final String P_TIPO_ACCESO = "tipo_acceso";
    public static final String P_IDIOMA_SELECCIONADO = "idioma_seleccionado";
    public static final String P_IR_CONFIG = "ir_config";

    /**
     * The result values are upper-case, so a case-sensitive equals against "ok" does not match
     * V_OK.
     */
    public static final String V_OK = "OK";
    public static final String V_KO = "KO";

    /**
     * P_ORIGEN_MULTIBOLSILLO, P_ORIGEN_PREAUTORIZADOS and P_ORIGEN_COMPRAS_ESPECIALES all hold
     * "origen_acceso", so a value stored under one is read back under the others; P_ORIGEN is a
     * different key, "origen".
     */
    public static final String P_ORIGEN_MULTIBOLSILLO = "origen_acceso";

    public static final String P_EMAIL = "email";
    public static final String P_TELEFONO = "telefono";

    public static final String P_CODIGO_OFICINA_CAJERO = "codigo_oficina_cajero";
    public static final String P_TIPO_BUSQUEDA = "tipo_busqueda";
    /**
     * Booleans travel as upper-case strings, so String.valueOf(true), which gives "true", only
     * matches V_TRUE with equalsIgnoreCase.
     */
    public static final String V_TRUE = "TRUE";
    public static final String V_FALSE = "FALSE";

    public static final String P_TIPO_MAPA = "tipo_mapa";

    public static final String P_ESTADO = "estado";
    public static final String V_POSTPONER = "POSTPONER";
    public static final String P_TIPO_DE_RUTA = "tipo_de_ruta";
    public static final String V_ANDANDO = "ANDANDO";
    public static final String V_COCHE = "COCHE";
    public static final String P_DISTANCIA = "distancia";
    public static final String P_LOCALIZADO = "localizado";

    public static final String P_DEEPLINK = "deeplink";
    public static final String P_ORIGEN_PREAUTORIZADOS = "origen_acceso";

    public static final String P_INDICADORES = "indicadores";
    public static final String P_PREMIUM = "premium";
    public static final String P_GDPR = "gdpr";
    public static final String P_TIPO_AUTENTICACION = "tipo_autenticacion";

    public static final String P_TIPO_ERROR = "tipo_error";
    public static final String P_TIPO_ACCION = "tipo_accion";
    public static final String P_ORIGEN_COMPRAS_ESPECIALES = "origen_acceso";

    public static final String P_TIENE_VALORES = "tiene_valores";
    public static final String P_TIENE_TARIFA_PLANA = "tiene_tarifa_plana";
    public static final String P_TIENE_SEGUROS = "tiene_seguros";
}
