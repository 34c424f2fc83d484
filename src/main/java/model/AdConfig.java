/*
 * Model that extends base.BaseModel and adds no fields of its own.
 */
package model;

public class AdConfig extends base.BaseModel {
}
