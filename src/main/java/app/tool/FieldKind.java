/*
 * Six kinds, held in FieldDef.kind; FieldDef.equals compares them by identity.
 */
package app.tool;

/** The kinds of input field a tool can have. */
public enum FieldKind {
	TEXT,
	NUMBER,
	SELECT,
	CHECKBOX,
	PASSWORD,
	TEXTAREA,
}
