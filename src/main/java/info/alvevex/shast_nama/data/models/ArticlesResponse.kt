package info.alvevex.shast_nama.data.models

/**
 * Nothing reads the articles yet, so Gson fills no field here.
 */
class ArticlesResponse
