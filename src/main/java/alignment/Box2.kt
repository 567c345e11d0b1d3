/*
 * Declares an empty generic class with one type parameter and no members.
 */
package alignment

class Box2<T>
