package com.elroro.vo

import java.util.Hashtable

abstract class InversionVO : BaseProductVO {

    var numero: String? = null
    var saldo: String? = null
    var moneda: String? = null
    var monedaHost: String? = null
    var saldoCentimos: Long? = null

    val tipo: Int

    /**
     * A missing or non-numeric SALDO_CENTIMOS leaves saldoCentimos null instead of throwing.
     * numero is not read from the table here.
     */
    constructor(tipo: Int, ht: Hashtable<*, *>) : super(ht) {
        this.tipo = tipo
        saldo = ht[SALDO] as String?
        moneda = ht[MONEDA] as String?
        monedaHost = ht[MONEDA_HOST] as String?

        // El saldo en centimos de la cuenta
        var saldoC = ht[SALDO_CENTIMOS] as String?
        saldoCentimos = if (saldoC != null) saldoC.toLongOrNull() else null

    }

    override fun fillHashtable(toReturn: Hashtable<String, Any?>): Hashtable<String, Any?> {
        toReturn.put(SALDO, saldo)
        toReturn.put(MONEDA, moneda)
        // A null saldoCentimos is written as the text "null", which the constructor's toLongOrNull
        // turns back into null.
        toReturn.put(SALDO_CENTIMOS, saldoCentimos.toString())
        toReturn.put(MONEDA_HOST, monedaHost)
        return toReturn
    }

    /**
     * Informa si dos productos representan al mismo producto real
     * (posiblemente con valores diferentes), comparando su número
     * sin distinguir mayúsculas.
     *
     * @param t el producto con el que comparo
     * @return true si es el mismo producto real.
     */
    fun areSameProduct(t: InversionVO?): Boolean {
        if (!(t != null && numero != null))
            return false
        // Case is ignored, so "es12" and "ES12" count as the same product.
        return numero!!.equals(t.numero, true)
    }

    override fun toString(): String {
        // Falls back to the parent's text when numero is unset.
        return if (numero != null) numero.toString() else super.toString()
    }


    companion object {

        const val SALDO = "SALDO"
        const val MONEDA = "MONEDA"
        const val MONEDA_HOST = "MONEDA_HOST"
        const val SALDO_CENTIMOS = "SALDO_CENTIMOS"

        /** TYPE  */
        const val CARTERA_VALORES = 0
        const val FONDO = 1
        const val PLAN = 2
    }
}
