package info.alvevex.shast_nama.data.models

/**
 * Nothing reads the comments of a title, so Gson fills no field here; the JSON value must still be
 * an object.
 */
class Comments
