/*
 * Declares an empty package-private class that has no members or behavior.
 */
package info.alvevex.shast_nama;

class BaseApp_ComponentTreeDeps {
}
