/*
 * Eight kinds of HTML problem passed to the HtmlErrorListener callbacks.
 */
package html.validation;

public enum  HtmlErrorType {
    FatalTagMissing,
    NotAllowedTag,
    RequiredParentMissing,
    UnclosedTag,
    UniqueTagDuplicated,
    Deprecated,
    UnpermittedChild,
    Unknown
}
