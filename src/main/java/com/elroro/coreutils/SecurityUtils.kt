/*
 * Scans the libraries mapped into the current process and reports those whose path contains any
 * entry of a fixed list of substrings. getSystemLibs reads the process memory map, and
 * getSuspiciousLibraries matches its result against riskItems without regard to case.
 */
package com.elroro.coreutils

import android.os.Process
import com.elroro.nomasystems.util.NomaLog
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.FileReader
import java.io.IOException

object SecurityUtils {

    /**
     * This is a getter, so each access builds a fresh list that callers may modify.
     */
    private val riskItems: ArrayList<String>
        get() {
            return arrayListOf("fridagadget", "substrateinserter", "libsubstrate", "substrateloader", "sslkillswitch2", "zzzzzliberty", "zzzzzzunsub", "cycript", "cyinject", "flex", "httpserverdebug", "substitute")
        }


     @JvmStatic fun getSuspiciousLibraries(): ArrayList<String> {

         val libList = getSystemLibs()

        val riskItems = riskItems
        val suspectList = ArrayList<String>()

        // Each risk string adds at most the first matching library. A library that matches two
        // risk strings appears twice.
        riskItems.forEach { risk ->
            for (lib in libList) {
                if (lib.toLowerCase().contains(risk.toLowerCase())) {
                    suspectList.add(lib)
                    break
                }
            }
        }

        return suspectList
    }

    // Collects the shared libraries mapped into this process
    private fun getSystemLibs(): ArrayList<String>{
        val libList = ArrayList<String>()

        try {
            // Read errors are logged and the lines already collected are returned, so a failure
            // yields an empty or partial list rather than an exception.
            val fileRead = "/proc/" + Process.myPid() + "/maps"
            BufferedReader(FileReader(fileRead)).useLines { lines ->
                lines.forEach {
                    if (it.endsWith(".so")) {
                        // The library path is the last space-separated field of the maps line.
                        val n = it.lastIndexOf(" ")
                        libList.add(it.substring(n + 1))
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            NomaLog.error("SecurityUtils", "Error cargando librerias de sistema", e)
        } catch (e: IOException) {
            NomaLog.error("SecurityUtils", "Error cargando librerias de sistema", e)
        }

        return libList
    }
}
