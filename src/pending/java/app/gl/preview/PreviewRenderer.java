/*
 * Renders frames arriving on a SurfaceTexture through a chain of GPU passes. The external texture
 * is drawn into an offscreen texture, blurred, run through a lookup pass, optionally through a
 * ScrollHelper filter, looked up again, and finally drawn by the output pass. The GLSurfaceView
 * call order matters. onSurfaceCreated makes the SurfaceTexture and initialises the passes,
 * onSurfaceChanged sizes the offscreen buffers, and only then can onDrawFrame run.
 */
package app.gl.preview;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import app.effect.EffectFilter;
import app.filter.BasePass;
import app.filter.BlurPass;
import app.filter.LutPass;
import app.filter.OesPass;
import app.filter.TexturePass;
import app.glutil.GlUtils;
import app.glutil.MatrixUtils;
import app.render.ImageFilter;
import app.scroll.ScrollHelper;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class PreviewRenderer implements GLSurfaceView.Renderer {
    public SurfaceTexture surfaceTexture;
    public int viewHeight;
    public int viewWidth;
    public final float[] mTexMatrix = new float[16];
    /**
     * Slot 0 holds a framebuffer name from glGenFramebuffers. That framebuffer is paired with the
     * texture in fboTexId as its target.
     */
    public final int[] externalTexId = new int[1];
    public final int[] fboTexId = new int[1];
    public final OesPass oesFilter = new OesPass();
    public final TexturePass outputFilter = new TexturePass();
    public final BlurPass blurFilter = new BlurPass();
    public final EffectFilter effectFilter = new EffectFilter();
    public final LutPass lutFilter = new LutPass();
    public final ScrollHelper extraStage = new ScrollHelper();

    public PreviewRenderer() {
        float[] matrix = MatrixUtils.newMatrix();
        MatrixUtils.adjustMatrix(matrix);
        outputFilter.matrix = matrix;
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        int blurInputTex;
        // The newest image must be latched into the external texture before the first pass samples
        // it.
        surfaceTexture.updateTexImage();
        int frameBufferId = externalTexId[0];
        int fboTex = fboTexId[0];
        GlUtils.bindFramebuffer(frameBufferId, fboTex);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        oesFilter.draw();
        GLES20.glBindFramebuffer(36160, 0);
        int tex = fboTexId[0];
        blurFilter.inputTexture = tex;
        BlurPass newBlur = blurFilter;
        newBlur.draw();
        // With no blur iterations, the lookup pass gets the unblurred texture. Otherwise it reads
        // pingPongTextures[(passIndex - 1) % 2], so passIndex 3 selects slot 0 and passIndex 2
        // selects slot 1.
        if (newBlur.iterations == 0) {
            blurInputTex = newBlur.inputTexture;
        } else {
            blurInputTex = newBlur.pingPongTextures[(newBlur.passIndex - 1) % 2];
        }
        LutPass newLut = lutFilter;
        newLut.inputTexture = blurInputTex;
        newLut.draw();
        int[] outputArray = newLut.outputTextures;
        int outputTex = outputArray[0];
        ScrollHelper extra = extraStage;
        int secondFboId = extra.framebuffers[0];
        int[] extraTextures = extra.textures;
        GlUtils.bindFramebuffer(secondFboId, extraTextures[0]);
        // State 0 draws the primary filter into the ScrollHelper texture, -1 draws the secondary
        // one, and any other state leaves that texture untouched.
        int state = extra.state;
        if (state == 0) {
            ImageFilter firstFilter = extra.primaryFilter;
            if (firstFilter != null) {
                firstFilter.drawFrame(outputTex);
            }
        } else if (state == -1) {
            ImageFilter secondFilter = extra.secondaryFilter;
            if (secondFilter != null) {
                secondFilter.drawFrame(outputTex);
            }
        }
        GLES20.glBindFramebuffer(36160, 0);
        // When either filter exists, the second lookup draw reads the ScrollHelper texture;
        // otherwise it repeats on the blurred input.
        if (extra.primaryFilter != null || extra.secondaryFilter != null) {
            newLut.inputTexture = extraTextures[0];
        }
        newLut.draw();
        // The viewport is reset to the full view size before the output pass draws.
        GLES20.glViewport(0, 0, this.viewWidth, this.viewHeight);
        int lutOutput = outputArray[0];
        BasePass outputFilter2 = outputFilter;
        outputFilter2.inputTexture = lutOutput;
        outputFilter2.draw();
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        // Every size change deletes and recreates the offscreen framebuffer and texture at the new
        // size. It then resizes the blur, lookup and effect passes to match.
        viewWidth = width;
        viewHeight = height;
        GLES20.glDeleteFramebuffers(1, this.externalTexId, 0);
        GLES20.glDeleteTextures(1, this.fboTexId, 0);
        GLES20.glGenFramebuffers(1, this.externalTexId, 0);
        GlUtils.createTextures(1, this.viewWidth, this.viewHeight, fboTexId);
        blurFilter.setSize(this.viewWidth, this.viewHeight);
        lutFilter.setSize(this.viewWidth, this.viewHeight);
        effectFilter.onOutputSizeChanged(this.viewWidth, this.viewHeight);
        effectFilter.onInputSizeChanged(this.viewWidth, this.viewHeight);
        int glWidth = this.viewWidth;
        int glHeight = this.viewHeight;
        ScrollHelper extra = extraStage;
        extra.width = glWidth;
        extra.height = glHeight;
        // The ScrollHelper gets its own framebuffer and texture of the same size, and any filters
        // it holds are told both input and output sizes.
        GLES20.glGenFramebuffers(1, extra.framebuffers, 0);
        GlUtils.createTextures(1, glWidth, glHeight, extra.textures);
        ImageFilter filter1 = extra.primaryFilter;
        if (filter1 != null) {
            filter1.onInputSizeChanged(glWidth, glHeight);
        }
        ImageFilter filter2 = extra.secondaryFilter;
        if (filter2 != null) {
            filter2.onInputSizeChanged(glWidth, glHeight);
        }
        ImageFilter filter3 = extra.primaryFilter;
        if (filter3 != null) {
            filter3.onOutputSizeChanged(glWidth, glHeight);
        }
        ImageFilter filter4 = extra.secondaryFilter;
        if (filter4 != null) {
            filter4.onOutputSizeChanged(glWidth, glHeight);
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // Both filter parameters of the external texture are set before the SurfaceTexture wraps
        // it.
        GLES20.glBindTexture(36197, textures[0]);
        GLES20.glTexParameterf(36197, 10241, 9729.0f);
        GLES20.glTexParameterf(36197, 10240, 9729.0f);
        surfaceTexture = new SurfaceTexture(textures[0]);
        oesFilter.init();
        // The OES pass samples the texture that the SurfaceTexture writes into.
        oesFilter.inputTexture = textures[0];
        lutFilter.init();
        outputFilter.init();
        EffectFilter effectFilter2 = effectFilter;
        effectFilter2.setUp();
        effectFilter2.setEffectMode(3);
        ScrollHelper scrollHelper = extraStage;
        // ScrollHelper filters are optional, and only those present are set up here on the GL
        // thread.
        ImageFilter filter1 = scrollHelper.primaryFilter;
        if (filter1 != null) {
            filter1.setUp();
        }
        ImageFilter filter2 = scrollHelper.secondaryFilter;
        if (filter2 != null) {
            filter2.setUp();
        }
    }
}
