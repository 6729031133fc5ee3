package info.alvevex.shast_nama.data.models

/**
 * Nothing reads the comments yet, so Gson fills no field here.
 */
class PostCommentsResponse
