/*
 * Declares an empty singleton object named More, with no members.
 */
package info.alvevex.shast_nama.data.models

object More
