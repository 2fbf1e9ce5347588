/*
 * Adds nothing to RJOpenCV, so all of its behavior comes from that library class.
 */
package app.opencv;

import com.fenvirex.rjopencvlibrary.RJOpenCV;

public final class OpenCvLoader extends RJOpenCV {
}
