/*
 * Collects the Talratia SDK support information into nested tables in two parallel shapes. One
 * uses plain Hashtable and Vector with String keys. The other builds the same structure from the
 * kserializable library's KString, KHashtable and KVector types. Both functions call
 * genSupportInfo once. When it returns null, they return a table holding only TAS_ERROR set to NO
 * INICIALIZADO. Otherwise they fill the same TAS_ keys, plus a TAS_RISK_ITEMS list with one table
 * per risk item.
 */
package com.braroto.talratia_library.security

import com.braroto.talratia_library.wrapper.TalratiaWrapper
import java.text.SimpleDateFormat
import java.util.Hashtable
import java.util.Vector
import uk.co.elvivio.kserializable.KHashtable
import uk.co.elvivio.kserializable.KString
import uk.co.elvivio.kserializable.KVector

class TalratiaSecurityInfoWrapper {

    companion object {
        fun getSecurityInfo(): Hashtable<String, Any> {
            val info = Hashtable<String, Any>()

            val supportInfo = TalratiaWrapper.getInstance().genSupportInfo()

            if (supportInfo != null) {
                // The pattern has no zone designator, so dates are written in the device's default
                // time zone.
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                // Hashtable rejects null values, so puid and each supportInfo field stored here
                // must be non-null, or put throws NullPointerException.
                info["TAS_PUID"] = TalratiaWrapper.getInstance().puid
                // The version is major and minor joined by a dot; for example, major 4 and minor 2
                // give "4.2".
                info["TAS_VERSION"] = supportInfo!!.majorVersion.toString() + "." + supportInfo!!.minorVersion
                info["TAS_BUILD"] = supportInfo!!.build
                info["TAS_API_LEVEL"] = supportInfo!!.apiLevel
                info["TAS_LIB_CONF_NUMBER"] = supportInfo!!.configurationVersion
                info["TAS_LIB_CONF_DATE"] = formatter.format(supportInfo!!.lastConfUpdateDate)
                info["TAS_DEVICE_KEY"] = supportInfo!!.deviceKey

                val risks = Vector<Any>()
                // A null riskItems still stores TAS_RISK_ITEMS, as an empty Vector, rather than
                // leaving the key out.
                if (supportInfo!!.riskItems != null) {
                    for (riskItem in supportInfo!!.riskItems!!) {
                        val riskTable = Hashtable<String, Any>()
                        riskTable["RISK_ADDITIONAL_DATA"] = riskItem.additional
                        riskTable["RISK_CALC_DATE"] = formatter.format(riskItem.calcDate)
                        riskTable["RISK_ID"] = riskItem.id
                        // Concatenating with an empty string stores the value in its string form;
                        // for example, 7 becomes "7".
                        riskTable["RISK_VALUE"] = "" + riskItem.value

                        risks.add(riskTable)
                    }
                }
                info["TAS_RISK_ITEMS"] = risks
            } else {
                info["TAS_ERROR"] = "NO INICIALIZADO"
            }
            return info
        }

        /**
         * Builds the same content as getSecurityInfo, but every key and leaf value is a KString,
         * each risk table is a KHashtable and the risk list is a KVector, so the whole tree is
         * made of kserializable types.
         */
        fun getSecurityKInfo(): KHashtable {
            val info = Hashtable<Any, Any>()

            val supportInfo = TalratiaWrapper.getInstance().genSupportInfo()

            if (supportInfo != null) {
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                info[(KString("TAS_PUID"))] = KString(TalratiaWrapper.getInstance().puid)
                info[(KString("TAS_VERSION"))] = KString(supportInfo!!.majorVersion.toString() + "." + supportInfo!!.minorVersion)
                info[(KString("TAS_BUILD"))] = KString(supportInfo!!.build)
                info[(KString("TAS_API_LEVEL"))] = KString(supportInfo!!.apiLevel)
                info[(KString("TAS_LIB_CONF_NUMBER"))] =
                    KString(supportInfo!!.configurationVersion)
                info[(KString("TAS_LIB_CONF_DATE"))] =
                    KString(formatter.format(supportInfo!!.lastConfUpdateDate))
                info[(KString("TAS_DEVICE_KEY"))] = KString(supportInfo!!.deviceKey)

                val risks = Vector<Any>()
                if (supportInfo!!.riskItems != null) {
                    for (riskItem in supportInfo!!.riskItems!!) {
                        val riskTable = Hashtable<Any, Any>()
                        riskTable.put(
                            KString("RISK_ADDITIONAL_DATA"),
                            KString(riskItem.additional)
                        )
                        riskTable.put(
                            KString("RISK_CALC_DATE"),
                            KString(formatter.format(riskItem.calcDate))
                        )
                        riskTable[KString("RISK_ID")] = KString(riskItem.id)
                        riskTable[KString("RISK_VALUE")] = KString("" + riskItem.value)

                        // Each risk table is wrapped on its own before it is added, whereas
                        // getSecurityInfo adds the raw Hashtables.
                        risks.add(KHashtable(riskTable))
                    }
                }
                info[KString("TAS_RISK_ITEMS")] =
                    KVector(
                        risks
                    )
            } else {
                info[KString("TAS_ERROR")] = KString("NO INICIALIZADO")
            }
            return KHashtable(info)
        }
    }
}
