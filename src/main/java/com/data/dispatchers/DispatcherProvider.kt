package com.data.dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher the repositories read and map on; a test may pass its own. */
class DispatcherProvider(val io: CoroutineDispatcher = Dispatchers.IO)
