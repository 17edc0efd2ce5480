package com.elroro.vo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Card value object read from a Hashtable keyed by the string constants below. fillHashtable
 * writes a subset of the same keys back.
 */
public class TarjetaVO extends DirectOperationVO {

	public static final String ALIAS = "ALIAS";
	public static final String BLOQUEADA = "BLOQUEADA";
	public static final String CADUCIDAD = "CADUCIDAD";
	public static final String DESTINOFONDOS = "DESTINOFONDOS";
	public static final String IMPORTEDISPONIBLE = "IMPORTEDISPONIBLE";
	public static final String IMPORTEDISPUESTO = "IMPORTEDISPUESTO";
	public static final String IMPORTEVENCIDO = "IMPORTEVENCIDO";
	public static final String LIMITECREDITO = "LIMITECREDITO";
	public static final String MODALIDADPAGO = "MODALIDADPAGO";
	public static final String MONEDA = "MONEDA";
	public static final String NUMEROTARJETA = "NUMEROTARJETA";
	public static final String NUMEROTARJETAOFUSCADO = "NUMEROTARJETA_OFUSCADO";
	public static final String TIPO = "TIPO";
	public static final String ICONO = "ICONO";
	public static final String MODALIDADES = "MODALIDADES";
	public static final String LIMITEDIACAJERO = "LIMITE_DIA_CAJERO";
	public static final String LIMITEDIACOMPRAS = "LIMITE_DIA_COMPRAS";
	public static final String LIMITEDIAINTERNET = "LIMITE_DIA_INTERNET";
	public static final String LIMITEMESCAJERO = "LIMITE_MES_CAJERO";
	public static final String LIMITEMESCOMPRAS = "LIMITE_MES_COMPRAS";
	public static final String LIMITEMESINTERNET = "LIMITE_MES_INTERNET";
	public static final String LIMITEMAXDIACAJERO = "LIMITE_MAX_CAJERO_DIA";
	public static final String LIMITEMAXDIACOMPRAS = "LIMITE_MAX_COMPRAS_DIA";
	public static final String LIMITEMAXDIAINTERNET = "LIMITE_MAX_INTERNET_DIA";
	public static final String OPERACIONESINTERNACIONALES = "OPERACIONES_INTERNACIONALES";
	public static final String COMPRAS_ESPECIALES = "COMPRAS_ESPECIALES";
	public static final String DINERO_EXPRESS = "DINERO_EXPRESS";
	public static final String MULTIBOLSILLO = "MULTIBOLSILLO";
	public static final String INDICADOR_CONTACTLESS = "INDICADOR_CONTACTLESS";
	public static final String OPERACION_ON_OFF = "OPERACION_ON_OFF";
	public static final String RESTRICCION_OPERATORIA = "RESTRICCION_OPERATORIA";
	
	public final static String TIPO_OBE="OBE";
	public static final String ICONO_OBE="OBE";
	public final static String TIPO_DEBITO="DEBITO";
	public final static String TIPO_CREDITO="CREDITO";
	public final static String TIPO_PREPAGO="PREPAGO";
	public final static String ICONO_MASTER_CARD="MASTERCARD";
	public final static String ICONO_VISA="VISA";
	public final static String ICONO_MAESTRO="MAESTRO";
	public final static String ICONO_UNKNOWN="UNKNOWN";
	
	/**
	 * Returns the DESCRIPCION entry of the inner Hashtable stored under modalidad, or "" when
	 * there is no entry. Both arguments must be non-null, because Hashtable.get throws on a null
	 * key.
	 */
	public static String formatModalidad(String modalidad,Hashtable modalidades){
		String formatModalidad = "";
		Hashtable datoModalidad=(Hashtable)(modalidades.get(modalidad));

		if (datoModalidad!=null)
			formatModalidad = (String)(datoModalidad.get("DESCRIPCION"));

		return formatModalidad;
	}
	
	// Campos
	public String numeroTarjeta;
	public String numeroTarjetaOfuscado;
	public String moneda;
	public boolean bloqueada;
	public String importeDisponible;
	public String importeDispuesto;
	public String importeVencido;
	public String limiteCredito;
	public String caducidad;
	public String modalidadPago;
	public Hashtable modalidadesPago; // <Modalidad, Hashtable con DESCRIPCION:String>
	public String limiteCajeroDia;
	public String tipo;
	public String icono;
	public boolean apagable;
	public boolean encendida;
	public String limiteComprasDia;
	public String limiteInternetDia;
	public String limiteCajeroMes;
	public String limiteComprasMes;
	public String limiteInternetMes;
	public String limiteCajeroMaxDia;
	public String limiteComprasMaxDia;
	public String limiteInternetMaxDia;
	public boolean operacionesInternacionales;
	public Vector<TJVirtualVO> virtuales;
	public boolean multibolsillo;
	public HashMap<Integer, BolsilloVO> bolsillos;
	public boolean comprasEspeciales;
	public boolean dineroExpress;
	public boolean contactLess;
	public String restriccionOperatoria;
	
	/**
	 * Constructor.
	 * 
	 * @param txData Lista de pares <String,Object> con los datos de la tarjeta
	 */
	public TarjetaVO(Hashtable txData) {
		super(txData);
		limiteCredito=(String)txData.get(LIMITECREDITO);
		setAlias((String)txData.get(ALIAS));
		numeroTarjeta=(String)txData.get(NUMEROTARJETA);
		String ofuscado=(String)txData.get(NUMEROTARJETAOFUSCADO);
		if (ofuscado!=null){
			numeroTarjetaOfuscado=ofuscado;
		}
		else{
			numeroTarjetaOfuscado=numeroTarjeta;
		}		
		setDestinoFondos((Boolean) txData.get(DESTINOFONDOS));
		caducidad=(String) txData.get(CADUCIDAD);
		// BLOQUEADA must be present as a Boolean. A missing key throws NullPointerException and a
		// String value throws ClassCastException.
		bloqueada = (Boolean)txData.get(BLOQUEADA);
		importeDispuesto=(String) txData.get(IMPORTEDISPUESTO);
		importeVencido=(String) txData.get(IMPORTEVENCIDO);
		importeDisponible=(String) txData.get(IMPORTEDISPONIBLE);
				
		moneda = (String)txData.get(MONEDA);
		modalidadPago = (String)txData.get(MODALIDADPAGO);
		modalidadesPago = (Hashtable)txData.get(MODALIDADES);
		tipo = (String)txData.get(TIPO);
		icono = (String)txData.get(ICONO);
	
		// "N" means the card cannot be switched off, "E" means switchable and on, and any other
		// value means switchable and off. Without the key both flags stay false. fillHashtable
		// writes them back as N, E or A, so an unknown code comes back as A.
		String encendidoPagable=(String)txData.get(OPERACION_ON_OFF);		
		if (encendidoPagable!=null){
			apagable= !encendidoPagable.equalsIgnoreCase("N");
			encendida= encendidoPagable.equalsIgnoreCase("E");
		}else{
			apagable=false;
			encendida=false;
		}
		
		
		limiteCajeroDia = (String)txData.get(LIMITEDIACAJERO);
		limiteComprasDia = (String)txData.get(LIMITEDIACOMPRAS);
		limiteInternetDia = (String)txData.get(LIMITEDIAINTERNET);
		limiteCajeroMes = (String)txData.get(LIMITEMESCAJERO);
		limiteComprasMes = (String)txData.get(LIMITEMESCOMPRAS);
		limiteInternetMes = (String)txData.get(LIMITEMESINTERNET);
		limiteCajeroMaxDia = (String)txData.get(LIMITEMAXDIACAJERO);
		limiteComprasMaxDia = (String)txData.get(LIMITEMAXDIACOMPRAS);
		limiteInternetMaxDia = (String)txData.get(LIMITEMAXDIAINTERNET);
		
		
		// A flag is set only for "S", in any case. An absent key or any other value reads as
		// false.
		operacionesInternacionales = esS(txData,OPERACIONESINTERNACIONALES);
		setComprasEspeciales(esS(txData,COMPRAS_ESPECIALES));
		setDineroExpress(esS(txData,DINERO_EXPRESS));
		setMultibolsillo(esS(txData, MULTIBOLSILLO));
		setContactLess(esS(txData, INDICADOR_CONTACTLESS));
		setRestriccionOperatoria((String)txData.get(RESTRICCION_OPERATORIA));
		
	}
	
	
	private boolean esS(Hashtable txData, String propiedad) {
		boolean esS=false;
		String aux =(String)txData.get(propiedad);
		if (aux!=null && "S".equalsIgnoreCase(aux))
			esS=true;
		return esS;
	}

	/**
	 * Constructor.
	 * 
	 * @param p_numero Número de la tarjeta
	 * @param p_numeroOfuscado Número ofuscado de la tarjeta
	 * @param p_alias Alias de la tarjeta
	 * @param p_moneda Moneda de la tarjeta
	 * @param p_bloqueada Si está bloqueada
	 * @param p_importeDisponible Importe disponible
	 * @param p_importeDispuesto Importe dispuesto
	 * @param p_importeVencido Importe vencido en tarjetas de crédito
	 * @param p_limiteCredito Límite de crédito en tarjetas de crédito
	 * @param p_caducidad Fecha de caducidad de la tarjeta
	 * @param p_modalidadPago Modalidad de pago en tarjetas de crédito
	 * @param p_modalidadesPago Modalidades de pago en tarjetas de crédito (Las modalidades son <Hashtable>)
	 * @param p_limiteCajeroDia Límite de cajero al día
	 * @param p_destinoFondos Si la tarjeta es destino de fondos
	 */
	public TarjetaVO(String p_numero, String p_numeroOfuscado, String p_alias, String p_moneda,
					boolean p_bloqueada, String p_importeDisponible, String p_importeDispuesto,
					String p_importeVencido, String p_limiteCredito, 
					String p_caducidad,String p_modalidadPago, Hashtable p_modalidadesPago, 
					String p_limiteCajeroDia, Vector p_propiedades, boolean p_destinoFondos, String p_tipo, String p_icono) {
		// The on/off, flag and restriction fields keep their defaults here. Only the daily ATM
		// limit is taken from the limit fields.
		super(p_propiedades);
		numeroTarjeta = p_numero;
		numeroTarjetaOfuscado = p_numeroOfuscado;
		setAlias(p_alias);
		moneda = p_moneda;
		bloqueada = p_bloqueada;
		importeDisponible = p_importeDisponible;
		importeDispuesto = p_importeDispuesto;
		importeVencido = p_importeVencido;
		limiteCredito = p_limiteCredito;
		caducidad = p_caducidad;
		modalidadPago = p_modalidadPago;
		modalidadesPago = p_modalidadesPago;
		limiteCajeroDia = p_limiteCajeroDia;
		setDestinoFondos(p_destinoFondos);
		tipo = p_tipo;
		icono = p_icono;
	}
	
	/**
	 * Añade una lista de tarjetas virtuales
	 * 
	 * @param coleccion coleccion de TJVirtualVO
	 */
	public void addVirtuales (Collection<TJVirtualVO> coleccion){
		// Goes through getVirtuales so the list exists even if it was never set.
		getVirtuales().addAll(coleccion);
	}
	
	/**
	 * Obtiene si está bloqueada
	 * 
	 * @return boolean Si está bloqueada
	 */
	public boolean getBloqueada() {
		// Derived from restriccionOperatoria, not from the bloqueada field that the constructors
		// and setBloqueada set. Returns false when the code is null.
		return getRestriccionOperatoria()!=null && "0".contains(getRestriccionOperatoria());
	}
	
	public HashMap<Integer, BolsilloVO> getBolsillos() {
		return bolsillos;
	}
	
	/**
	 * Obtiene la fecha de caducidad
	 * 
	 * @return String Fecha de caducidad
	 */
	public String getCaducidad() {
		return caducidad;
	}
	
	public String getFormatedNumber() {
		if(getNumeroTarjeta() != null) {
			String numeroLimpio = getNumeroTarjeta().replaceAll(" ", "");
			StringBuilder splittedNumber = new StringBuilder(numeroLimpio);
			// The step is 5 so each pass skips the space just inserted. Spaces are stripped first
			// so they are not doubled. Example: "1234567890123456" becomes "1234 5678 9012 3456",
			// with no trailing space.
			for (int i = 4; i < splittedNumber.length(); i += 5) {
				splittedNumber.insert(i, " ");
			}
			return splittedNumber.toString();
		} else {
			return "";
		}
	}
	
	/**
	 * Obtiene el icono
	 * 
	 * @return String Icono
	 */
	public String getIcono() {
		return icono;
	}
	
	/**
	 * Obtiene el importe disponible
	 * 
	 * @return String Importe disponible
	 */
	public String getImporteDisponible() {
		return importeDisponible;
	}
	
	/**
	 * Obtiene el importe dispuesto
	 * 
	 * @return String Importe dispuesto
	 */
	public String getImporteDispuesto() {
		return importeDispuesto;
	}
	
	/**
	 * Obtiene el importe vencido
	 * 
	 * @return String Importe vencido
	 */	
	public String getImporteVencido() {
		return importeVencido;
	}

	/**
	 * Obtiene el límite de cajero al día
	 * 
	 * @return String Límite de cajeros
	 */
	public String getLimiteCajeroDia() {
		return limiteCajeroDia;
	}
	

	public String getLimiteCajeroMaxDia() {
		return limiteCajeroMaxDia;
	}


	
	public String getLimiteCajeroMes() {
		return limiteCajeroMes;
	}


	public String getLimiteComprasDia() {
		return limiteComprasDia;
	}

	
	public String getLimiteComprasMaxDia() {
		return limiteComprasMaxDia;
	}
	

	
	public String getLimiteComprasMes() {
		return limiteComprasMes;
	}
	
	/**
	 * Obtiene el límite de crédito
	 * 
	 * @return String Límite de crédito
	 */
	public String getLimiteCredito() {
		return limiteCredito;
	}

	public String getLimiteInternetDia() {
		return limiteInternetDia;
	}
	

	
	public String getLimiteInternetMaxDia() {
		return limiteInternetMaxDia;
	}
	

	
	public String getLimiteInternetMes() {
		return limiteInternetMes;
	}
	
	/**
	 * Obtiene la modalidad de pago
	 * 
	 * @return String Modalidad de pago
	 */
	public String getModalidad() {
		return modalidadPago;
	}
	
	/**
	 * Obtiene las modalidades de pago
	 * 
	 * @return Hashtable Modalidades de pago
	 */
	public Hashtable getModalidades() {
		return modalidadesPago;
	}
	
	/**
	 * Obtiene la moneda de la tarjeta
	 * 
	 * @return String Moneda de la tarjeta
	 */
	public String getMoneda() {
		return moneda;
	}
	
	/**
	 * The card number serves as the network id.
	 */
	@Override
	public String getNetworkId() {
		return getNumeroTarjeta();
	}
	
	
	/**
	 * Obtiene el número de la tarjeta
	 * 
	 * @return String Número de la tarjeta
	 */
	public String getNumeroTarjeta() {
		return numeroTarjeta;
	}
	
	/**
	 * Obtiene el número ofuscado de la tarjeta
	 * 
	 * @return String Número ofuscado de la tarjeta
	 */
	public String getNumeroTarjetaOfuscado() {
		// Built from the plain number, ignoring the numeroTarjetaOfuscado field. Example: "1234
		// 5678 9012 3456" gives "**** **** **** 3456". A number with fewer than four digits after
		// removing spaces makes substring throw.
		if(getNumeroTarjeta() != null) {
			String numeroLimpio = getNumeroTarjeta().replaceAll(" ", "");
			return "**** **** **** " + numeroLimpio.substring(numeroLimpio.length() - 4, numeroLimpio.length());
		} else {
			return "";
		}
	}
	
	public String getRestriccionOperatoria() {
		return restriccionOperatoria;
	}
	/**
	 * Obtiene el tipo de la tarjeta
	 * 
	 * @return String Tipo de la tarjeta
	 */
	public String getTipo() {
		return tipo;
	}
	
	/**
	 * Created lazily, so callers never receive null.
	 */
	public Vector<TJVirtualVO> getVirtuales(){
		if (virtuales==null)
			virtuales = new Vector<TJVirtualVO>();
		return virtuales;
	}
	
	public boolean isApagable() {
		return apagable;
	}
	
	public boolean isComprasEspeciales() {
		return comprasEspeciales;
	}
	
	public boolean isContactLess() {
		return contactLess;
	}
	
	public boolean isDineroExpress() {
		return dineroExpress;
	}
	
	public boolean isEncendida() {
		return encendida;
	}

	public boolean isMultibolsillo() {
		return multibolsillo;
	}
	/**
	 * Obtiene si las operaciones internacionales están activas
	 * 
	 * @return boolean Operaciones intenancionales activas
	 */
	public boolean isOperacionesInternacionales() {
		return operacionesInternacionales;
	}
	
	public boolean puedeActivar() {
		// Matches by substring against "234", so the codes 2, 3 and 4 allow activation. A null
		// code never does.
		return getRestriccionOperatoria()!=null && "234".contains(getRestriccionOperatoria());
	}
	
	public boolean puedeOperar() {
		// Matches by substring against "13", so the codes 1 and 3 allow operating. A null code
		// never does.
		return getRestriccionOperatoria()!=null && "13".contains(getRestriccionOperatoria());
	}
	
	@Override
	public Hashtable<String, Object> fillHashtable(Hashtable<String, Object> retorno) {
		// Hashtable rejects null values, so these unconditional puts require every one of these
		// fields to be non-null.
		retorno.put(NUMEROTARJETA, numeroTarjeta);
		retorno.put(NUMEROTARJETAOFUSCADO, numeroTarjetaOfuscado);
		retorno.put(MONEDA,moneda);
		retorno.put(ALIAS,getAlias());
		retorno.put(LIMITECREDITO,limiteCredito);
		retorno.put(LIMITEDIACAJERO,limiteCajeroDia);
		retorno.put(DESTINOFONDOS, isDestinoFondos());
		retorno.put(CADUCIDAD,caducidad);
		// Writes the bloqueada field, not getBloqueada(), which is derived from the restriction
		// code.
		retorno.put(BLOQUEADA,bloqueada);
		retorno.put(IMPORTEDISPONIBLE,importeDisponible);
		retorno.put(IMPORTEDISPUESTO,importeDispuesto);
		retorno.put(IMPORTEVENCIDO,importeVencido);
		
		
		// Optional fields go through setNotNull and are simply left out when null.
		setNotNull(retorno, MODALIDADPAGO, modalidadPago);
		if (this.modalidadesPago!=null) retorno.put(MODALIDADES, modalidadesPago);
		
		setNotNull(retorno, TIPO,  tipo);
		setNotNull(retorno, ICONO, icono);
		
		
		setBooleanAsString(retorno, OPERACIONESINTERNACIONALES, operacionesInternacionales);
		setBooleanAsString(retorno, COMPRAS_ESPECIALES, comprasEspeciales);
		setBooleanAsString(retorno, DINERO_EXPRESS, dineroExpress);
		setBooleanAsString(retorno, MULTIBOLSILLO, multibolsillo);	
		setBooleanAsString(retorno, INDICADOR_CONTACTLESS, contactLess);	
		setNotNull(retorno, RESTRICCION_OPERATORIA, restriccionOperatoria);		
		
		
		// Encodes the on/off pair as the codes the Hashtable constructor reads: N when not
		// switchable, otherwise E when on and A when off.
		if(apagable) {
			if(encendida)
				setNotNull(retorno, OPERACION_ON_OFF, "E");
			else
				setNotNull(retorno, OPERACION_ON_OFF, "A");
		}
		else
			setNotNull(retorno, OPERACION_ON_OFF, "N");
		
		
		return retorno;
	}
	
	private void setBooleanAsString(Hashtable retorno, String key, boolean bool) {
		// Writes "S" or "N", which esS reads back as true and false.
		retorno.put(key, (bool ? "S" : "N"));
		
	}
	
	private void setNotNull(Hashtable retorno, String key, String value) {
		// Skips nulls because Hashtable.put throws NullPointerException on a null value.
		if(value != null)
			retorno.put(key, value);
	}
	
	public void setApagable(boolean apagable) {
		this.apagable = apagable;
	}
	
	/**
	 * Establece el estado de bloqueo de la tarjeta
	 * 
	 * @param bloqueada Estado de bloqueo
	 */
	public void setBloqueada(boolean bloqueada) {
		this.bloqueada = bloqueada;
	}

	
	public void setBolsillos(HashMap<Integer, BolsilloVO> bolsillos) {
		this.bolsillos = bolsillos;
	}
	
	public void setComprasEspeciales(boolean comprasEspeciales) {
		this.comprasEspeciales = comprasEspeciales;
	}
	
	public void setContactLess(boolean indicadorContactLess) {
		this.contactLess = indicadorContactLess;
	}
	
	public void setDineroExpress(boolean dineroExpress) {
		this.dineroExpress = dineroExpress;
	}
	
	
	public void setEncendida(boolean encendida) {
		this.encendida = encendida;
	}
	
	/**
	 * Establece el icono
	 * 
	 * @param icono Icono
	 */
	public void setIcono(String icono) {
		this.icono = icono;
	}
	
	public void setLimiteCajeroMaxDia(String limiteCajeroMaxDia) {
		this.limiteCajeroMaxDia = limiteCajeroMaxDia;
	}
	
	
	public void setLimiteCajeroMes(String limiteCajeroMes) {
		this.limiteCajeroMes = limiteCajeroMes;
	}
	
	public void setLimiteComprasDia(String limiteComprasDia) {
		this.limiteComprasDia = limiteComprasDia;
	}
	
	public void setLimiteComprasMaxDia(String limiteComprasMaxDia) {
		this.limiteComprasMaxDia = limiteComprasMaxDia;
	}
	
	public void setLimiteComprasMes(String limiteComprasMes) {
		this.limiteComprasMes = limiteComprasMes;
	}
	
	public void setLimiteInternetDia(String limiteInternetDia) {
		this.limiteInternetDia = limiteInternetDia;
	}
	
	public void setLimiteInternetMaxDia(String limiteInternetMaxDia) {
		this.limiteInternetMaxDia = limiteInternetMaxDia;
	}
	
	public void setLimiteInternetMes(String limiteInternetMes) {
		this.limiteInternetMes = limiteInternetMes;
	}
	
	public void setMultibolsillo(boolean multibolsillo) {
		this.multibolsillo = multibolsillo;
	}
	
	/**
	 * Activa o desactiva las operaciones internacionales
	 * 
	 * @param operacionesInternacionales Estado de las operaciones internacionales
	 */
	public void setOperacionesInternacionales(boolean operacionesInternacionales) {
		this.operacionesInternacionales = operacionesInternacionales;
	}
	
	public void setRestriccionOperatoria(String restriccionOperatoria) {
		this.restriccionOperatoria = restriccionOperatoria;
	}
	
	public void setVirtuales(Collection<TJVirtualVO> coleccion){
		// Clears and refills the existing list instead of replacing the reference.
		getVirtuales().clear();
		getVirtuales().addAll(coleccion);
	}
	
	@Override
	public String toString() {
		// Falls back to the card number when the alias is empty.
		if (getAlias().equals(""))
			return getNumeroTarjeta();
		else
			return getAlias();
	}
	
	
}
