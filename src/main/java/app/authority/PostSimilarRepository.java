/*
 * Empty class with no members; UploadImagesAction holds an instance of it.
 */
package app.authority;

public final class PostSimilarRepository {}
