/*
 * Holds the string constants for Buzon events as public static fields with no methods, so other
 * code reads them directly through the class name. The prefix groups them: P_ is a parameter key,
 * V_ a parameter value and EV_ an event name. Matching works on the string value, not the field
 * name, and the two can differ.
 */
package com.zenrivan.utils;

/**
 * Class that defines all the event type constants related to Buzon
 */

public class BuzonFC {

    //Campos por evento Buzon
    public static String P_RESULTADO_OPERACION = "resultado_operacion";
    /**
     * Parameter keys are lowercase with underscores, unlike every event name, which has uppercase
     * letters, so a key and an event name never share a value.
     */
    public static String P_TIPO = "tipo";
    public static String P_RESULTADO_SERVIDOR = "resultado_servidor";


    //Valores en algunos eventos
    public static String V_OK = "OK";
    public static String V_KO = "KO";
    public static String V_FECHA = "FECHA";
    public static String V_TEXTO = "TEXTO";
    public static String V_POR_DEFECTO = "POR_DEFECTO";

    /**
     * These two event names join words with underscores instead of using the Scr, Cmd or Acc
     * prefixes of the grouped events below.
     */
    public static String EV_BUZON_VER_PDF = "Buzon_Ver_PDF";
    public static String EV_BUZON_COMPARTIR_PDF = "Buzon_Compartir_PDF";


    //Eventos
    public static String EV_BUZON_SCR_BUZON = "ScrBuzon"; //Pantalla del Listado de ítems
    /**
     * The paged query has its own value ending in "Pag", so the plain query and the paged query
     * are told apart by value alone.
     */
    public static String EV_BUZON_CONSULTA_NOTIFICACIONES = "CmdBuzonConsulta";
    public static String EV_BUZON_CONSULTA_NOTIFICACIONES_PAGINADA = "CmdBuzonConsultaPag";
    public static String EV_BUZON_ACC_ITEM = "AccItemBuzon";
    public static String EV_BUZON_ACC_EXPANDIR = "AccItemBuzonExpandir";
    public static String EV_BUZON_ACC_URL = "AccItemBuzonUrl";
    public static String EV_BUZON_ACC_DEPPLINK = "AccItemBuzonDeepLink";
    public static String EV_BUZON_SCR_DETALLE_ITEM = "ScrBuzonDetalleIten"; //Pantalla del Detalle de ítem
    /**
     * P_DOCUMENTO is a parameter key even though it sits among the event names; its value
     * "tipo_documento" starts like P_TIPO but is a separate key.
     */
    public static String P_DOCUMENTO = "tipo_documento";

    //Pantalla de leído/no leído
    public static String EV_BUZON_MARCAR_LEIDO = "CmdBuzonMarcarLeido";
    public static String EV_BUZON_MARCAR_NO_LEIDO = "CmdBuzonMarcarNoLeido";
    public static String EV_BUZON_MARCAR_TODOS_LEIDO = "CmdBuzonMarcarTodosLeidos";

    //Comunicacion metadatos
    public static String EV_BUZON_METADATOS = "CmdBuzonMetadatos";

    //Eventos para búsqueda
    public static String EV_BUZON_SCR_BUSQUEDA = "ScrBuzonCfgBusqueda";

    //Eventos de avisos
    public static String EV_AVISOS_ALTA = "CmdAvisosAlta";
    /**
     * The value ends in "Actualizacion" although the field is named MODIFICACION, so any matching
     * against incoming names must use the value.
     */
    public static String EV_AVISOS_MODIFICACION = "CmdAvisosActualizacion";
    public static String EV_AVISOS_BAJA = "CmdAvisosBaja";
    public static String EV_AVISOS_CONSULTA_CONFIGURACION = "CmdAvisosConsultaConf";
    public static String EV_SCR_AVISOS_CONFIGURACION = "ScrConfiguracionAvisos"; //Pantalla configuración avisos

    //Sesión expirada
    public static String EV_SESION_EXPIRADA = "Sesion_Expirada";

    //Documentación genérica y solicitudes de firma
    public static String EV_ACC_DOCGENERICA_ELIMINAR_DOCUMENTACION = "AccDocGenericaEliminarDoc";
    /**
     * P_SOLICITUD is a parameter key, not an event, placed among the document and signature
     * events.
     */
    public static String P_SOLICITUD= "tipo_solicitud";

    public static String EV_SCR_DOCGENERICA_FIN = "ScrDocGenericaFin";
    public static String EV_SCR_DOCGENERICA_EDITAR_UN_ADJUNTO = "ScrDocGenericaEditarUnAdjunto";
    public static String EV_SCR_DOCGENERICA_EDITAR_ADJUNTOS = "ScrDocGenericaEditarAdjuntos";
    public static String EV_SCR_DOCGENERICA_SELECCION = "ScrDocGenericaSeleccionSubtipo";
    public static String EV_SCR_DOCGENERICA_ADJUNTAR = "ScrDocGenericaAdjuntar";


    /**
     * In this group, screen events start with "Scr" and server calls start with "Cmd".
     */
    public static String EV_CONSULTA_DETALLE_SOLICITUD_DOCUMENTACION = "CmdDetalleSolicitudDocumentacion";
    public static String EV_SCR_DETALLE_SOLICITUD_FIRMA = "ScrDetalleSolicitudFirma";
    public static String EV_SCR_DETALLE_PRODUCTO_SOLICITUD_FIRMA = "ScrDetalleProductoSolicitudFirma";
    public static String EV_SCR_INICIO_ADJUNTAR_NOMINA = "ScrInicioAdjuntarNomina";
    public static String EV_SCR_INICIO_ADJUNTAR_DNI = "ScrInicioAdjuntarDNI";
    public static String EV_SCR_FIN_ADJUNTAR_DNI = "ScrFinAdjuntarDNI";
    public static String EV_SCR_FIN_ADJUNTAR_NOMINA = "ScrFinAdjuntarNomina";
    public static String EV_SCR_ADJUNTAR_IMAGEN_DNI = "ScrAdjuntarImagenDNI";
    public static String EV_SCR_ADJUNTAR_DOCUMENTO_NOMINA = "ScrAdjuntarDocumentoNomina";
    public static String EV_SCR_FIN_SOLICITUD_FIRMA = "ScrFinSolicitudFirma";

    public static String EV_CONSULTA_DETALLE_SOLICITUD_FIRMA = "CmdDetalleSolicitudFirma";
    public static String EV_FIRMAR_DETALLE_SOLICITUD_FIRMA = "CmdFirmarSolicitudFirma";

    public static String EV_ASOCIAR_DOCUMENTACION_SOLICITUD_DOCUMENTACION = "CmdAsociarDocumentacionSolicitud";
    public static String EV_SUBIR_FICHERO_SOLICITUD_DOCUMENTACION = "CmdSubirFicheroSolicitudDocumentacion";

    //Eventos e-correspondencia
    public static String EV_BUZON_E_CORRESPONDENCIA_BUSQUEDA = "Buzon_E_Correspondencia_Busqueda";
    /**
     * The e-correspondence and case-file events use the underscore style of the PDF events, and
     * each one adds a suffix to a shared stem such as "Buzon_E_Correspondencia".
     */
    public static String EV_BUZON_E_CORRESPONDENCIA_BUSQUEDA_ACCION = "Buzon_E_Correspondencia_Busqueda_Accion"; //Acción de buscar
    public static String EV_BUZON_E_CORRESPONDENCIA = "Buzon_E_Correspondencia";

    //Expedientes
    public static String EV_BUZON_EXPEDIENTES = "Buzon_Expedientes";
    public static String EV_BUZON_EXPEDIENTES_COMPARTIR_DOCUMENTO = "Buzon_Expedientes_Compartir_Documento";
    public static String EV_BUZON_EXPEDIENTES_DOCUMENTOS = "Buzon_Expedientes_Documentos";
    public static String EV_BUZON_EXPEDIENTES_VER_DOCUMENTO = "Buzon_Expedientes_Ver_Documento";

}
