/*
 * Declares an empty class with no fields or methods.
 */
package uni.UNI8AB9E0E.bean;

public class AdolescentBean {
}
