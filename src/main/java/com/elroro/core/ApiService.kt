package com.elroro.core

import com.braroto.abancanetwork.model.ModelAction
import com.braroto.abancanetwork.utils.NetworkIntegrator
import com.elroro.core.constants.CoreAnalytics
import com.elroro.coreui.base.BaseError
import com.elroro.coreutils.extensions.extractPopup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Turns the callback-style ModelAction into a suspend call: runEndpoint suspends until one of the
 * two a overrides resumes it.
 */
class ApiService<T : Any>(
    private val request: ApiRequest<out Any>?,
    private val responseType: Class<T>
) : ModelAction() {

    private var continuation: Continuation<Result<T>>? = null

    /**
     * Every key must be a String, or the cast throws ClassCastException.
     */
    private fun convertToHashtable(map: Map<*, *>): java.util.Hashtable<String, Any?> {
        val hashtable = java.util.Hashtable<String, Any?>()
        for (entry in map) {
            toKValue(entry.value)?.let { hashtable[entry.key as String] = it }
        }
        return hashtable
    }

    /**
     * Moshi reads every JSON number as Double and every array as ArrayList, while KUtil takes
     * Integer, Long, Boolean, String, Vector and Hashtable: maps and lists are converted all the
     * way down, and numbers go back to whole values.
     */
    private fun toKValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> convertToHashtable(value)
        is List<*> -> java.util.Vector(value.mapNotNull { toKValue(it) })
        is Double -> kNumber(value)
        else -> value
    }

    /**
     * The table goes through JSON so Moshi can map untyped values onto responseType. A JSON null
     * yields an Error with EXIT_ACTION.
     */
    override fun onSuccess(hashtable: java.util.Hashtable<String, Any?>?) {
        // Serialize the response hashtable into a JSON string
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val hashMapJsonAdapter = moshi.adapter<Map<*, *>>(Map::class.java)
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

        NetworkIntegrator.getNetworkIntegration().registrarEventoFlurry(
            "Cmd$commandName",
            CoreAnalytics.getParamResultadoOperacionOk(model != null)
        )
        // The continuation is null unless runEndpoint started the call, and then the result is
        // dropped. Resuming it twice throws IllegalStateException.
        continuation?.resume(result)
    }

    suspend fun runEndpoint(endpointName: String): Result<T> = suspendCoroutine { continuation ->
        this.commandName = endpointName
        // This is stored before execute runs, so a callback that arrives at once still finds it.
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
            val jsonString = objectJsonAdapter.toJson(request.data)

            // Deserialize the JSON string into a Map
            val hashMapJsonAdapter = moshi.adapter(Map::class.java)
            val map = hashMapJsonAdapter.fromJson(jsonString)

            map?.entries?.let {
                for (entry in it) {
                    // A non-String key becomes null here instead of throwing.
                    val key = entry.key as? String
                    val value = entry.value
                    toKValue(value)?.let { super.addParam(key, it) }
                }
            }

            super.send()
        } else {
            continuation?.resume(Result.Error(error = BaseError(action = Acciones.EXIT_ACTION)))
        }
    }

    override fun onError(params: java.util.Hashtable<String, Any?>, action: Acciones) {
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

/**
 * A whole number goes back to Int, or Long past Int's range; any other number travels as its
 * text, as KUtil has no decimal type.
 */
internal fun kNumber(value: Double): Any = when {
    value % 1.0 != 0.0 -> value.toString()
    value >= Int.MIN_VALUE && value <= Int.MAX_VALUE -> value.toInt()
    else -> value.toLong()
}
