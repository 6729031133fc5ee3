package info.alvevex.shast_nama.data.models

/**
 * Nothing reads a quote, so Gson fills no field here.
 */
class Quote
