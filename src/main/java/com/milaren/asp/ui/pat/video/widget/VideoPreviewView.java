package com.milaren.asp.ui.pat.video.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.playback.FrameBounds;
import app.playback.MediaPlayerWrapper;
import app.preview.PreviewFrameListener;

/**
 * Video preview with a colour-lookup (LUT) filter: a MediaPlayerWrapper decodes into a
 * SurfaceTexture; each frame is drawn by the renderer's filterGroup, first the external video
 * texture into an offscreen texture (firstFilter), then that texture through the 512x512 LUT
 * (8x8 tiles of 64 levels) to the screen, letterboxed to the video's aspect ratio (secondFilter).
 * Without a LUT the frame is drawn unchanged.
 */
public class VideoPreviewView extends GLSurfaceView {
    public MediaPlayerWrapper playerWrapper;
    public VideoRenderer renderer;
    private MediaPlayerWrapper.Listener mediaCallback;

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        playerWrapper = new MediaPlayerWrapper();
        renderer = new VideoRenderer(this);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        playerWrapper.mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            renderer.setVideoSize(width, height);
            requestRender();
        });
    }

    /** The files to play in order. */
    public void setVideoPath(List<String> paths) {
        playerWrapper.setDataSource(paths);
    }

    public void setIMediaCallback(MediaPlayerWrapper.Listener callback) {
        this.mediaCallback = callback;
        playerWrapper.setListener(callback);
    }

    /** The 512x512 lookup image, or null for no filter. */
    public void setLutBitmap(final Bitmap bitmap) {
        queueEvent(() -> renderer.filterGroup.secondFilter.setLut(bitmap));
        requestRender();
    }

    /** Length of the video in ms. */
    public int getVideoDuration() {
        return playerWrapper.getDuration();
    }

    /** Playback position in ms, or null before the video is prepared. */
    public Integer getCurrDuration() {
        return playerWrapper.isPrepared() ? playerWrapper.getCurrentPosition() : null;
    }

    /** Shows the first frame without starting playback. */
    public void showFirstFrame() {
        playerWrapper.seekTo(0);
        requestRender();
    }

    public void pause() {
        playerWrapper.pause();
    }

    public void setVolume(float volume) {
        playerWrapper.setVolume(volume);
    }

    void onSurfaceTextureReady(final SurfaceTexture texture) {
        post(() -> playerWrapper.setSurface(new Surface(texture)));
    }

    void onFrameBounds(final FrameBounds bounds) {
        post(() -> {
            if (mediaCallback != null) {
                mediaCallback.onFrameReady(bounds);
            }
        });
    }

    /** Draws the video frames through the filter group. */
    public static class VideoRenderer implements GLSurfaceView.Renderer {
        public final FilterGroup filterGroup = new FilterGroup();
        private final VideoPreviewView view;
        private SurfaceTexture surfaceTexture;
        private final float[] texMatrix = new float[16];
        private int viewWidth;
        private int viewHeight;
        private volatile int videoWidth;
        private volatile int videoHeight;
        private volatile FrameBounds bounds;

        VideoRenderer(VideoPreviewView view) {
            this.view = view;
        }

        void setVideoSize(int width, int height) {
            videoWidth = width;
            videoHeight = height;
            bounds = null;
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            filterGroup.firstFilter.init();
            filterGroup.secondFilter.init();
            surfaceTexture = new SurfaceTexture(filterGroup.firstFilter.oesTexture);
            surfaceTexture.setOnFrameAvailableListener(new PreviewFrameListener(view));
            view.onSurfaceTextureReady(surfaceTexture);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            viewWidth = width;
            viewHeight = height;
            filterGroup.firstFilter.setSize(width, height);
            bounds = null;
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            if (surfaceTexture == null) {
                return;
            }
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(texMatrix);
            int frame = filterGroup.firstFilter.draw(texMatrix);
            FrameBounds current = bounds;
            if (current == null) {
                current = FrameBounds.fit(videoWidth, videoHeight, viewWidth, viewHeight);
                bounds = current;
                view.onFrameBounds(current);
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glViewport(current.x, current.y, current.width, current.height);
            filterGroup.secondFilter.draw(frame);
        }
    }

    /** The two passes of a frame. */
    public static class FilterGroup {
        public final OesFilter firstFilter = new OesFilter();
        public final LutFilter secondFilter = new LutFilter();
    }

    /** A GL program drawing a full-viewport quad. */
    public abstract static class GlFilter {
        static final String VERTEX =
                "attribute vec4 aPosition;\n"
                        + "attribute vec2 aTexCoord;\n"
                        + "uniform mat4 uTexMatrix;\n"
                        + "varying vec2 vTex;\n"
                        + "void main() {\n"
                        + "  gl_Position = aPosition;\n"
                        + "  vTex = (uTexMatrix * vec4(aTexCoord, 0.0, 1.0)).xy;\n"
                        + "}\n";
        private static final float[] QUAD = {-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f};
        protected int program;
        private final FloatBuffer quad = ByteBuffer.allocateDirect(QUAD.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(QUAD);

        protected abstract String fragmentShader();

        public void init() {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX));
            GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader()));
            GLES20.glLinkProgram(program);
        }

        private static int compile(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }

        protected void drawQuad(float[] texMatrix) {
            int position = GLES20.glGetAttribLocation(program, "aPosition");
            int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
            quad.position(0);
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(position);
            quad.position(2);
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(texCoord);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(position);
            GLES20.glDisableVertexAttribArray(texCoord);
        }

        /** Frees the program (GL thread). */
        public void destroy() {
            if (program != 0) {
                GLES20.glDeleteProgram(program);
                program = 0;
            }
        }
    }

    /** Pass 1: the decoder's external texture into an offscreen texture of the view size. */
    public static class OesFilter extends GlFilter {
        int oesTexture;
        private int frameBuffer;
        private int frameTexture;
        private int width;
        private int height;

        @Override
        protected String fragmentShader() {
            return "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTex;\n"
                    + "uniform samplerExternalOES uTex;\n"
                    + "void main() { gl_FragColor = texture2D(uTex, vTex); }\n";
        }

        @Override
        public void init() {
            super.init();
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            oesTexture = ids[0];
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }

        void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            deleteTarget();
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            frameTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glGenFramebuffers(1, ids, 0);
            frameBuffer = ids[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, frameTexture, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }

        /** Draws the current video frame offscreen and returns the texture holding it. */
        int draw(float[] texMatrix) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
            GLES20.glViewport(0, 0, width, height);
            GLES20.glUseProgram(program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0);
            drawQuad(texMatrix);
            return frameTexture;
        }

        private void deleteTarget() {
            if (frameBuffer != 0) {
                GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
                frameBuffer = 0;
            }
            if (frameTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{frameTexture}, 0);
                frameTexture = 0;
            }
        }

        @Override
        public void destroy() {
            deleteTarget();
            if (oesTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{oesTexture}, 0);
                oesTexture = 0;
            }
            super.destroy();
        }
    }

    /** Pass 2: the frame through a 512x512 lookup table (none: unchanged). */
    public static class LutFilter extends GlFilter {
        private final float[] identity = new float[16];
        private int lutTexture;

        LutFilter() {
            Matrix.setIdentityM(identity, 0);
        }

        @Override
        protected String fragmentShader() {
            return "precision mediump float;\n"
                    + "varying vec2 vTex;\n"
                    + "uniform sampler2D uTex;\n"
                    + "uniform sampler2D uLut;\n"
                    + "uniform int uHasLut;\n"
                    + "void main() {\n"
                    + "  vec4 c = texture2D(uTex, vTex);\n"
                    + "  if (uHasLut == 0) { gl_FragColor = c; return; }\n"
                    + "  float blue = c.b * 63.0;\n"
                    + "  vec2 q1; q1.y = floor(floor(blue) / 8.0); q1.x = floor(blue) - q1.y * 8.0;\n"
                    + "  vec2 q2; q2.y = floor(ceil(blue) / 8.0); q2.x = ceil(blue) - q2.y * 8.0;\n"
                    + "  vec2 t1 = q1 * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;\n"
                    + "  vec2 t2 = q2 * 0.125 + 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * c.rg;\n"
                    + "  vec4 n1 = texture2D(uLut, t1);\n"
                    + "  vec4 n2 = texture2D(uLut, t2);\n"
                    + "  gl_FragColor = vec4(mix(n1.rgb, n2.rgb, fract(blue)), c.a);\n"
                    + "}\n";
        }

        /** Uploads the lookup image (GL thread); null removes it. */
        void setLut(Bitmap bitmap) {
            if (lutTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{lutTexture}, 0);
                lutTexture = 0;
            }
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            lutTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }

        void draw(int texture) {
            GLES20.glUseProgram(program);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uLut"), 1);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uHasLut"), lutTexture != 0 ? 1 : 0);
            drawQuad(identity);
        }

        @Override
        public void destroy() {
            if (lutTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{lutTexture}, 0);
                lutTexture = 0;
            }
            super.destroy();
        }
    }
}
