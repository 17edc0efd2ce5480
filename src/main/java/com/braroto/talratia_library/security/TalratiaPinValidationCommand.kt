/*
 * Runs a risk evaluation for a named command on a background thread and reports the operation UUID
 * to the listener when it completes or after about a second, whichever comes first. A one-permit
 * semaphore links the two sides: execute takes the permit, the risk listener returns it on success
 * or error, and HiloPrincipal waits for it with a timeout before calling onFinish. When the SDK is
 * not initialized, onFinish receives null at once.
 */
package com.braroto.talratia_library.security

import com.braroto.talratia_library.listeners.EvaluacionRiesgoListener
import com.braroto.talratia_library.listeners.TalratiaPinValidationListener
import com.braroto.talratia_library.modelaction.EvaluacionRiesgoModelAction
import com.braroto.talratia_library.wrapper.TalratiaWrapper
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class TalratiaPinValidationCommand(
    val listener: TalratiaPinValidationListener
) {
    val semaforo = Semaphore(1)

    fun execute(commandName: String) {

        if (TalratiaWrapper.getInstance().isSdkInitialized) {
            val firma = TalratiaWrapper.getInstance().operationUUID
            val threadPrincipal = HiloPrincipal(semaforo, firma)

            try {
                // Taking the only permit here makes HiloPrincipal's timed wait block until the
                // risk listener releases it.
                semaforo.acquire()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            val riskListener = object : EvaluacionRiesgoListener {

                override fun onError() {
                    semaforo.release()
                }

                override fun onSuccess() {
                    semaforo.release()
                }
            }

            val threadTalratia = Thread(Runnable {
                val result = TalratiaWrapper.getInstance()
                    .calcularRiesgoOperacionLogin(commandName);
                (EvaluacionRiesgoModelAction(result, firma, riskListener).execute())
            })
            threadTalratia.start()
            // Calling run() rather than start() performs the wait on the calling thread, so
            // execute blocks for up to 1000 ms before it returns.
            threadPrincipal.run()
        } else {
            listener.onFinish(null)
        }
    }

    inner class HiloPrincipal(
        val semaforo: Semaphore,
        val uuid: String
    ) : Thread() {
        override fun run() {
            try {
                // Waits at most 1000 ms. A permit won here is handed back, and onFinish gets the
                // uuid whether or not the evaluation finished.
                if (semaforo.tryAcquire(1000, TimeUnit.MILLISECONDS)) {
                    semaforo.release()
                }
                listener.onFinish(uuid)
            } catch (e: InterruptedException) {
                // An interrupt during the wait skips onFinish, so in that case the listener gets
                // no result.
                e.printStackTrace()
            }
        }
    }
}
