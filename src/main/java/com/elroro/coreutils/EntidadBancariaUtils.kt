/*
 * Turns a possibly spaced account string into a drawable resource id for a bank icon, or into a
 * localized country name. The two icon methods parse the same way. They remove spaces, then read a
 * four-character entity code, taken from the start when the first two characters are numeric and
 * from index 4 otherwise. They look that code up in a fixed table that falls back to a default.
 * The country method reads only the first two characters and needs a Context to resolve string
 * resources.
 */
package com.elroro.coreutils

import android.content.Context
import com.elroro.R
import org.apache.commons.lang3.StringUtils
import java.util.Locale

/**
 * Holds no state; every method computes its result from its arguments alone, so calls may come in
 * any order.
 */
object EntidadBancariaUtils {

    /**
     * Returns the icon id for the frequent-operation icon set. Its keys match getIconoEntidad
     * except that "0238" has no entry here. Unmatched, null or too-short input returns
     * ic_bank_default.
     */
    fun getIconoEntidadOperacionFrecuente(ccc: String?): Int {
        // Only plain spaces are removed, not tabs or other whitespace. A null input stays null,
        // and the StringUtils calls below accept null without throwing.
        val cccParse = ccc?.replace(" ", "")
        // A numeric prefix means the code sits at the very start. Otherwise four leading
        // characters are skipped, as with an IBAN's country letters and check digits.
        // StringUtils.isNumeric returns false for null and empty text, so those also use index 4.
        // Example: "ES12 2100 ..." becomes "ES122100...", and "ES" is not numeric, so inicio is 4.
        val inicio = if (StringUtils.isNumeric(StringUtils.substring(cccParse, 0, 2))) 0 else 4
        val fin = inicio + 4
        // StringUtils.substring clamps indexes to the string length, so a short input gives a
        // shorter or empty code instead of an exception, and null stays null. Either way no branch
        // matches and the default icon is returned. Continuing the example, indexes 4 to 8 give
        // "2100".
        val codEntidad: String? = StringUtils.substring(cccParse, inicio, fin)

        // Matching is exact string equality, and several codes share one icon. A code that is
        // shorter than four characters, or that holds characters found in no key, always falls to
        // else.
        return when (codEntidad) {
            "1544" -> R.drawable.ic_bank_and
            "0019" -> R.drawable.ic_bank_deutsche
            "1465" -> R.drawable.ic_bank_ing
            "2100" -> R.drawable.ic_bank_lacaixa
            "6702" -> R.drawable.ic_bank_lacaixa
            "8776" -> R.drawable.ic_bank_lacaixa
            "8788" -> R.drawable.ic_bank_lacaixa
            "0122" -> R.drawable.ic_bank_citi
            "1474" -> R.drawable.ic_bank_citi
            "0073" -> R.drawable.ic_bank_openbank
            "0229" -> R.drawable.ic_bank_wizink
            "0049" -> R.drawable.ic_bank_santander
            "0036" -> R.drawable.ic_bank_santander
            "0224" -> R.drawable.ic_bank_santander
            "4797" -> R.drawable.ic_bank_santander
            "8236" -> R.drawable.ic_bank_santander
            "8835" -> R.drawable.ic_bank_santander
            "8906" -> R.drawable.ic_bank_santander
            "2048" -> R.drawable.ic_bank_liberbank
            "0216" -> R.drawable.ic_bank_targo
            "0081" -> R.drawable.ic_bank_sabadell
            "0128" -> R.drawable.ic_bank_bankinter
            "8832" -> R.drawable.ic_bank_bankinter
            "0131" -> R.drawable.ic_bank_novobanco
            "2080" -> R.drawable.ic_bank_braroto
            "2091" -> R.drawable.ic_bank_braroto
            "1490" -> R.drawable.ic_bank_self
            "0182" -> R.drawable.ic_bank_bbva
            "0075" -> R.drawable.ic_bank_popular
            "0233" -> R.drawable.ic_bank_popular
            "8620" -> R.drawable.ic_bank_popular
            "2095" -> R.drawable.ic_bank_kutxabank
            "0487" -> R.drawable.ic_bank_mare_nostrum
            "0234" -> R.drawable.ic_bank_caminos
            "0240" -> R.drawable.ic_bank_cajamar
            "2103" -> R.drawable.ic_bank_unicaja
            "2038" -> R.drawable.ic_bank_bankia
            "0130" -> R.drawable.ic_bank_caixa_geral
            "8826" -> R.drawable.ic_bank_deutsche
            "2108" -> R.drawable.ic_bank_espana_duero
            "1501" -> R.drawable.ic_bank_deutsche
            "0145" -> R.drawable.ic_bank_deutsche
            "0078" -> R.drawable.ic_bank_pueyo
            "0220" -> R.drawable.ic_bank_bfs
            "0232" -> R.drawable.ic_bank_inversis
            "0186" -> R.drawable.ic_bank_mediolanum
            "0198" -> R.drawable.ic_bank_ruralvia
            "0239" -> R.drawable.ic_bank_evo
            "0003" -> R.drawable.ic_bank_depositos
            "0061" -> R.drawable.ic_bank_march
            "0083" -> R.drawable.ic_bank_renta_4
            "0184" -> R.drawable.ic_bank_europeo_finanzas
            "0211" -> R.drawable.ic_bank_ebn
            "0241" -> R.drawable.ic_bank_ayg
            "0038" -> R.drawable.ic_bank_santander
            "0091" -> R.drawable.ic_bank_albacete
            "0136" -> R.drawable.ic_bank_ares
            else -> R.drawable.ic_bank_default
        }
    }


    /**
     * Parses exactly like getIconoEntidadOperacionFrecuente but maps to a second icon set. It also
     * maps "0238", and unmatched, null or too-short input returns ic_cuenta_origen_on.
     */
    fun getIconoEntidad(ccc: String?): Int {
        val cccParse = ccc?.replace(" ", "")
        // Example: "21000418450200051332" starts with "21", which is numeric, so inicio is 0 and
        // the code read at indexes 0 to 4 is "2100".
        val inicio = if (StringUtils.isNumeric(StringUtils.substring(cccParse, 0, 2))) 0 else 4
        val fin = inicio + 4
        val codEntidad: String? = StringUtils.substring(cccParse, inicio, fin)

        // This table is separate from the one above; adding or changing a code here leaves the
        // other method's result unchanged.
        return when (codEntidad) {
            "1544" -> R.drawable.ic_andbank
            "0019" -> R.drawable.ic_deutsche_bank
            "1465" -> R.drawable.ic_ing
            "2100" -> R.drawable.ic_caixabank
            "6702" -> R.drawable.ic_caixabank
            "8776" -> R.drawable.ic_caixabank
            "8788" -> R.drawable.ic_caixabank
            "0122" -> R.drawable.ic_citibank
            "1474" -> R.drawable.ic_citibank
            "0073" -> R.drawable.ic_openbank
            "0229" -> R.drawable.ic_wizink
            "0049" -> R.drawable.ic_santander
            "0036" -> R.drawable.ic_santander
            "0224" -> R.drawable.ic_santander
            "4797" -> R.drawable.ic_santander
            "8236" -> R.drawable.ic_santander
            "8835" -> R.drawable.ic_santander
            "8906" -> R.drawable.ic_santander
            "2048" -> R.drawable.ic_liberbank
            "0216" -> R.drawable.ic_targo_bank
            "0081" -> R.drawable.ic_sabadell
            "0128" -> R.drawable.ic_bankinter
            "8832" -> R.drawable.ic_bankinter
            "0131" -> R.drawable.ic_novobanco
            "2080" -> R.drawable.ic_braroto
            "2091" -> R.drawable.ic_braroto
            "1490" -> R.drawable.ic_self_bank
            "0182" -> R.drawable.ic_bbva
            "0075" -> R.drawable.ic_popular
            "0233" -> R.drawable.ic_popular
            "8620" -> R.drawable.ic_popular
            "2095" -> R.drawable.ic_kutxabank
            "0487" -> R.drawable.ic_banco_mare_nostrum
            "0234" -> R.drawable.ic_banco_caminos
            "0238" -> R.drawable.ic_pastor
            "0240" -> R.drawable.ic_banco_credito_corporativo
            "2103" -> R.drawable.ic_unicaja
            "2038" -> R.drawable.ic_bankia
            "0130" -> R.drawable.ic_vanco_caixa_geral
            "8826" -> R.drawable.ic_deutsche_bank
            "2108" -> R.drawable.ic_espana_duero
            "1501" -> R.drawable.ic_deutsche_bank
            "0145" -> R.drawable.ic_deutsche_bank
            "0078" -> R.drawable.ic_banca_pueyo
            "0220" -> R.drawable.ic_banco_finantia_sofinloc
            "0232" -> R.drawable.ic_inversis
            "0186" -> R.drawable.ic_banco_mediolanum
            "0198" -> R.drawable.ic_banco_cooperativo
            "0239" -> R.drawable.ic_evo
            "0003" -> R.drawable.ic_banco_depositos
            "0061" -> R.drawable.ic_bancamarch
            "0083" -> R.drawable.ic_renta_4
            "0184" -> R.drawable.ic_banco_europeo_finanzas
            "0211" -> R.drawable.ic_ebn_banco
            "0241" -> R.drawable.ic_ag
            "0038" -> R.drawable.ic_santander
            "0091" -> R.drawable.ic_banco_albacete
            "0136" -> R.drawable.ic_aresbank
            else -> R.drawable.ic_cuenta_origen_on
        }
    }

    /**
     * Returns a localized country name for the first two characters of ccc. It returns an empty
     * string when ccc is null, when the prefix is not listed, or when only one character is
     * available.
     */
    fun getPaisEntidad(context: Context, ccc: String?): String {
        // Stays empty unless the block below assigns a name from the table.
        var pais = ""
        // Unlike the icon methods, this one does not remove spaces first, so a leading space in "
        // ES..." gives " E" and no match. Uppercasing with Locale.ROOT lets "es" match "ES"
        // without locale-specific case rules. A null ccc makes substring return null, which skips
        // the block.
        StringUtils.substring(ccc, 0, 2)?.uppercase(Locale.ROOT)?.let {
            // Any numeric prefix is read as a domestic account number and gives the Spain string
            // without consulting the table, e.g. "21" yields paises_Spain.
            pais = if (StringUtils.isNumeric(it)) context.getString(R.string.paises_Spain) else {
                // Only the two-letter codes listed here resolve. Any other prefix, including a
                // single character such as "E", gives an empty string.
                when (it) {
                    "AD" -> context.getString(R.string.paises_Andorra)
                    "AE" -> context.getString(R.string.paises_United_Arab_Emirates)
                    "AL" -> context.getString(R.string.paises_Albania)
                    "AO" -> context.getString(R.string.paises_Angola)
                    "AT" -> context.getString(R.string.paises_Austria)
                    "AZ" -> context.getString(R.string.paises_Azerbaijan)
                    "BA" -> context.getString(R.string.paises_Bosnia_and_Herzegovina)
                    "BE" -> context.getString(R.string.paises_Belgium)
                    "BF" -> context.getString(R.string.paises_Burkina_Faso)
                    "BG" -> context.getString(R.string.paises_Bulgaria)
                    "BH" -> context.getString(R.string.paises_Bahrain)
                    "BI" -> context.getString(R.string.paises_Burundi)
                    "BJ" -> context.getString(R.string.paises_Benin)
                    "BR" -> context.getString(R.string.paises_Brazil)
                    "BY" -> context.getString(R.string.paises_Belarus)
                    "CG" -> context.getString(R.string.paises_Congo)
                    "CH" -> context.getString(R.string.paises_Switzerland)
                    "CI" -> context.getString(R.string.paises_Ivory_Coast)
                    "CM" -> context.getString(R.string.paises_Cameroon)
                    "CR" -> context.getString(R.string.paises_Costa_Rica)
                    "CV" -> context.getString(R.string.paises_Cape_Verde)
                    "CY" -> context.getString(R.string.paises_Cyprus)
                    "CZ" -> context.getString(R.string.paises_Czech_Republic)
                    "DE" -> context.getString(R.string.paises_Germany)
                    "DK" -> context.getString(R.string.paises_Denmark)
                    "DO" -> context.getString(R.string.paises_Dominican_Republic)
                    "DZ" -> context.getString(R.string.paises_Algeria)
                    "EE" -> context.getString(R.string.paises_Estonia)
                    "EG" -> context.getString(R.string.paises_Egypt)
                    "ES" -> context.getString(R.string.paises_Spain)
                    "FI" -> context.getString(R.string.paises_Finland)
                    "FO" -> context.getString(R.string.paises_Faroe_Islands)
                    "FR" -> context.getString(R.string.paises_France)
                    "GA" -> context.getString(R.string.paises_Gabon)
                    "GB" -> context.getString(R.string.paises_United_Kingdom)
                    "GE" -> context.getString(R.string.paises_Georgia)
                    "GI" -> context.getString(R.string.paises_Gibraltar)
                    "GL" -> context.getString(R.string.paises_Greenland)
                    "GR" -> context.getString(R.string.paises_Greece)
                    "GT" -> context.getString(R.string.paises_Guatemala)
                    "HN" -> context.getString(R.string.paises_Honduras)
                    "HR" -> context.getString(R.string.paises_Croatia)
                    "HU" -> context.getString(R.string.paises_Hungary)
                    "IE" -> context.getString(R.string.paises_Ireland)
                    "IL" -> context.getString(R.string.paises_Israel)
                    "IR" -> context.getString(R.string.paises_Iran)
                    "IS" -> context.getString(R.string.paises_Iceland)
                    "IT" -> context.getString(R.string.paises_Italy)
                    "JO" -> context.getString(R.string.paises_Jordan)
                    "KM" -> context.getString(R.string.paises_Comoros)
                    "KW" -> context.getString(R.string.paises_Kuwait)
                    "KZ" -> context.getString(R.string.paises_Kazakhstan)
                    "LB" -> context.getString(R.string.paises_Lebanon)
                    "LI" -> context.getString(R.string.paises_Liechtenstein)
                    "LT" -> context.getString(R.string.paises_Lithuania)
                    "LU" -> context.getString(R.string.paises_Luxembourg)
                    "LV" -> context.getString(R.string.paises_Latvia)
                    "MA" -> context.getString(R.string.paises_Morocco)
                    "MC" -> context.getString(R.string.paises_Monaco)
                    "MD" -> context.getString(R.string.paises_Moldova)
                    "ME" -> context.getString(R.string.paises_Montenegro)
                    "MG" -> context.getString(R.string.paises_Madagascar)
                    "MK" -> context.getString(R.string.paises_Macedonia)
                    "ML" -> context.getString(R.string.paises_Mali)
                    "MR" -> context.getString(R.string.paises_Mauritania)
                    "MT" -> context.getString(R.string.paises_Malta)
                    "MU" -> context.getString(R.string.paises_Mauritius)
                    "MZ" -> context.getString(R.string.paises_Mozambique)
                    "NE" -> context.getString(R.string.paises_Niger)
                    "NI" -> context.getString(R.string.paises_Nicaragua)
                    "NL" -> context.getString(R.string.paises_Netherlands)
                    "NO" -> context.getString(R.string.paises_Norway)
                    "PK" -> context.getString(R.string.paises_Pakistan)
                    "PL" -> context.getString(R.string.paises_Poland)
                    "PS" -> context.getString(R.string.paises_Palestinian_territories)
                    "PT" -> context.getString(R.string.paises_Portugal)
                    "QA" -> context.getString(R.string.paises_Qatar)
                    "RO" -> context.getString(R.string.paises_Romania)
                    "RS" -> context.getString(R.string.paises_Serbia)
                    "SA" -> context.getString(R.string.paises_Saudi_Arabia)
                    "SE" -> context.getString(R.string.paises_Sweden)
                    "SI" -> context.getString(R.string.paises_Slovenia)
                    "SK" -> context.getString(R.string.paises_Slovakia)
                    "SM" -> context.getString(R.string.paises_San_Marino)
                    "SN" -> context.getString(R.string.paises_Senegal)
                    "TD" -> context.getString(R.string.paises_Chad)
                    "TG" -> context.getString(R.string.paises_Togo)
                    "TL" -> context.getString(R.string.paises_East_Timor)
                    "TN" -> context.getString(R.string.paises_Tunisia)
                    "TR" -> context.getString(R.string.paises_Turkey)
                    "UA" -> context.getString(R.string.paises_Ukraine)
                    "VE" -> context.getString(R.string.paises_Venezuela)
                    "VG" -> context.getString(R.string.paises_Virgin_Islands)
                    "XK" -> context.getString(R.string.paises_Kosovo)
                    else -> ""
                }
            }
        }
        // Because the names come from context.getString, the text follows the resource
        // configuration of the Context passed in.
        return pais
    }
}
