/*
 * Sends one network command built from a request object and suspends the caller until the response
 * is parsed into responseType. runEndpoint stores the command name and the continuation, then
 * execute turns the request data into flat parameters through a Moshi JSON round trip, adds the
 * talratia risk values and sends. onSuccess serializes the returned hashtable back to JSON and
 * parses it into the model, while onError wraps the parameters in a BaseError. Both callbacks
 * resume the stored continuation and log an analytics event named after the command.
 */
package com.elroro.core

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.CoreUtils
import com.elroro.coreutils.extensions.extractPopup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import java.util.Hashtable
import java.util.Vector
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ApiServiceTalratia<T : Any>(private val request: ApiRequest<out Any>?, private val responseType: Class<T>) :
    ModelAction() {

    /**
     * Set by runEndpoint before execute runs; each outcome resumes it once, and results are
     * dropped while it is still null.
     */
    private var continuation: Continuation<Result<T>>? = null

    /**
     * Parameter keys for the talratia risk values, added only when the risk calculation returns a
     * response.
     */
    private val TALRATIA_PINPOINT_EVENT_SEND = "TALRATIA_PINPOINT_EVENT_SEND"
    private val TALRATIA_PINPOINT_EVENT_ID = "TALRATIA_PINPOINT_EVENT_ID"

    /**
     * Recursive. Nested maps become Hashtables and lists become Vectors of Hashtables; JSON numbers
     * (Doubles to Moshi) go back to whole values. Any other value type is dropped.
     */
    private fun convertToKHashtable(map: Map<String, Any>): Hashtable<String, Any> {
        // The map goes through JSON and back so every value arrives as one of Moshi's own types;
        // an Int 5 in the input comes back as 5.0, and kNumber turns it back into 5.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonString = moshi.adapter(Map::class.java).toJson(map)
        val validationMap: Map<*, *>? = moshi.adapter(Map::class.java).fromJson(jsonString)
        val hashtable = Hashtable<String, Any>()
        validationMap?.let {
            for ((key, value) in it) {
                // Null values match no branch and are left out of the result.
                when (value) {
                    is Map<*, *> -> {
                        val mapValue = value as Map<String, Any>
                        hashtable[key as String] = convertToKHashtable(mapValue)
                    }
                    is String -> hashtable[key as String] = value
                    is Double -> hashtable[key as String] = kNumber(value)
                    is Boolean -> hashtable[key as String] = value
                    is ArrayList<*> -> {
                        // Each list element is read as a map and converted recursively, so a list
                        // of objects becomes a Vector of Hashtables.
                        val listValue = value.map { item -> convertToKHashtable(item as Map<String, Any>) }
                        hashtable[key as String] = Vector(listValue)
                    }
                }
            }
        }
        return hashtable
    }

    override fun onSuccess(hashtable: Hashtable<String, Any>?) {
        // Serialize the response hashtable into a JSON string
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val hashMapJsonAdapter = moshi.adapter<Map<*, *>>(Map::class.java)
        // A null hashtable serializes as JSON null, which parses back to a null model and so ends
        // in the Error branch.
        val jsonString = hashMapJsonAdapter.toJson(hashtable?.toMap())

        // Deserialize the JSON string into an object of the specified type
        val modelJsonAdapter = moshi.adapter(responseType)
        val model = modelJsonAdapter.fromJson(jsonString)

        val result: Result<T>

        if (model != null) {
            result = Result.Response(model)
        } else {
            result = Result.Error(error = BaseError(action = Acciones.EXIT_ACTION))
        }

        // The event name is the command name prefixed with Cmd, so a command named login is logged
        // as Cmdlogin.
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "Cmd$commandName",
            CoreAnalytics.getParamResultadoOperacionOk(model != null)
        )
        continuation?.resume(result)
    }

    /**
     * Suspends the caller. commandName and continuation must be set before execute, because
     * execute reads commandName for the risk call and, when there is no request data, resumes the
     * continuation at once.
     */
    suspend fun runEndpoint(endpointName: String): Result<T> = suspendCoroutine { continuation ->
        this.commandName = endpointName
        this.continuation = continuation
        this.execute()
    }

    override fun execute() {
        if (request?.data != null) {
            super.resetParams()

            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            // Serialize the request object into a JSON string
            val objectJsonAdapter: JsonAdapter<Any> = moshi.adapter(request.data::class.java as Type)
            // The request's property names, as Moshi writes them, become the top-level parameter
            // keys once the map is read below.
            val jsonString = objectJsonAdapter.toJson(request.data)

            // Deserialize the JSON string into a Map
            val hashMapJsonAdapter = moshi.adapter(Map::class.java)
            val map = hashMapJsonAdapter.fromJson(jsonString)

            map?.entries?.let {
                for (entry in it) {
                    val key = entry.key as String?
                    val value = entry.value
                    // ArrayLists are not forwarded here, unlike in ApiService. Numbers go back to
                    // whole values; other value types are skipped.
                    when (value) {
                        is Map<*, *> -> super.addParam(key, convertToKHashtable(value as Map<String, Any>))
                        is String -> super.addParam(key, value)
                        is Double -> super.addParam(key, kNumber(value))
                        is Boolean -> super.addParam(key, value)
                    }
                }
            }


        // The endpoint name that runEndpoint stored in commandName is passed to the risk calculation.
        val talratiaRiskResponse =
            CoreUtils.talratia().calculateTransactionOperationRisk(commandName, null, null, null)
        // With no risk response the request is still sent, only without the two talratia keys.
        if (talratiaRiskResponse != null) {
            //Pone los valores traidos de talratia en los parámetros de la petición
            super.addParam(TALRATIA_PINPOINT_EVENT_SEND, talratiaRiskResponse.userActivity)
            super.addParam(TALRATIA_PINPOINT_EVENT_ID, talratiaRiskResponse.getUuid())
        }

        super.send()
        } else {
            // Without request data nothing is sent, and the caller gets an Error with EXIT_ACTION
            // at once.
            val error: Result<T> = Result.Error(error = BaseError(action = Acciones.EXIT_ACTION))
            continuation?.resume(error)
        }
    }

    /**
     * extractPopup gets true for every action except EXIT_ACTION, and the raw parameters travel
     * along inside the BaseError.
     */
    override fun onError(params: Hashtable<String, Any>, action: Acciones) {
        // Handle error
        val error: Result<T> =
            Result.Error(error = BaseError(action = action, popup = params.extractPopup(action !== Acciones.EXIT_ACTION), error = params))
        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "Cmd$commandName",
            CoreAnalytics.getParamResultadoOperacionOk(false)
        )
        continuation?.resume(error)
    }
}
