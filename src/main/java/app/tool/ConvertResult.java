/*
 * What a conversion or tool run gives back: FileResult, JsonResult, TextResult or FailureResult.
 */
package app.tool;

public interface ConvertResult {
}
