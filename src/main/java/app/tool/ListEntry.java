/*
 * One row of the tool list: a HeaderItem or a ToolItem.
 */
package app.tool;

public interface ListEntry {
}
