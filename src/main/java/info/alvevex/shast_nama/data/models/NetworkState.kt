/*
 * Wraps a call result with a success flag and an optional numeric message.
 */
package info.alvevex.shast_nama.data.models

class NetworkState<T>(
    var msg: Int? = null,
    var result: T,
    var success: Boolean
)
