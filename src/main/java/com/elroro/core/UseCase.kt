package com.elroro.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Result<Type>

    // Runs the use case on the IO dispatcher and delivers its result on the main thread.
    operator fun invoke(params: Params, onResult: (Result<Type>) -> Unit = {}) {
        val deferred = GlobalScope.async(Dispatchers.IO) {
            run(params)
        }
        // onResult runs on the main dispatcher only after the IO work finishes, so it can update
        // UI.
        GlobalScope.launch(Dispatchers.Main) { onResult(deferred.await()) }
    }

    class None
}
