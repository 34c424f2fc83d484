/*
 * Empty class with no fields, constructors or methods of its own.
 */
package stub;

public class Placeholder {
}
