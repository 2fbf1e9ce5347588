/*
 * Runs one of several unrelated jobs chosen by id, each casting target to the type its branch
 * expects, so a mismatched id and target fails with ClassCastException. Most branches are short UI
 * or callback steps. Branch 6 is a full video re-encode: it seeks the extractor, configures an AVC
 * encoder whose input surface becomes the current EGL surface, decodes into a texture-backed
 * output, redraws each kept frame through the blur, optional filter and copy passes, and drains
 * encoded samples into the shared muxer until end-of-stream.
 */
package app.task;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import anim.TextureAnimator;
import app.camera.filter.CountdownTask;
import app.device2.ViewBindings;
import app.paging.LoadState;
import app.tasks.NoOpListener;
import app.ui.click.ClickHandler;

import com.milaren.asp.ui.pat.BasePatFilterActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import com.milaren.asp.view.TopCropImageView;

import egl.EglWindowSurface;
import filters.ImageFilter;
import glutil.GlUtils;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import media.cutter.CodecNameLog;
import media.cutter.DecodeDoneLog;
import media.cutter.EncodedDataLog;
import media.cutter.EncoderOutputLog;
import media.cutter.FormatLog;
import media.cutter.GpuFilterLog;
import media.cutter.InputDoneLog;
import media.cutter.OutputSurface;
import media.cutter.RenderPipeline;
import media.cutter.VideoCutter;
import media.cutter.VideoEndLog;
import media.cutter.VideoRunLog;
import media.cutter.WriteSampleLog;
import passes.BlurPass;
import passes.CopyPass;
import refresh.RefreshController;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;

import holders.RunnableHolder;
import androidx.emoji2.text.g_2;

public final class TaskRunnable2 implements Runnable {
   public final int id;
   public final Object target;

   public TaskRunnable2(int id, Object target) {
      super();
      this.id = id;
      this.target = target;
   }

   @Override
   public final void run() {
      // Ids 0 to 7 have their own branches; any other id falls to default.
      switch(this.id) {
      case 0: {
         RunnableHolder holder = (RunnableHolder)this.target;
         Runnable runnable = holder.runnable;
         // Clearing after the call makes the held runnable run at most once; if run throws, the
         // field keeps it.
         if (runnable != null) {
            runnable.run();
            holder.runnable = null;
         }
         break;
      }
      case 1: {
         RefreshController.Scheduler.RefreshTask task = (RefreshController.Scheduler.RefreshTask)this.target;
         // A cancelled task skips both binding and refresh.
         if (!task.cancelled) {
            // The flag passed is true only when the outer mode equals 6.
            ViewBindings.bind(null, task.inner.outer.mode == 6);
            task.inner.outer.refresh();
         }
         break;
      }
      case 2: {
         g_2.b_2 loader = (g_2.b_2)this.target;
         loader.c();
         break;
      }
      case 3:
         ((NoOpListener)this.target).getClass();
         throw null;
      case 4: {
         ClickHandler handler = (ClickHandler)this.target;
         Intrinsics.checkNotNullParameter(handler, "this$0");
         // Resets busy, moves the handler to Loading, then notifies the listener, which is skipped
         // when null.
         handler.busy = false;
         handler.setState(LoadState.Loading.INSTANCE);
         ClickHandler.Listener listener = handler.listener;
         if (listener != null) {
            listener.onDone();
         }
         break;
      }
      case 5: {
         BasePatFilterActivity activity = (BasePatFilterActivity)this.target;
         int initialValue = CountdownTask.initialValue;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Example: totalHeight 1200 and startOffset 200 scroll to 1000.
         activity.setScrollOffset(activity.totalHeight - activity.startOffset);
         break;
      }
      case 6: {
         VideoCutter cutter = (VideoCutter)this.target;
         ExecutorService pool = VideoCutter.THREAD_POOL;
         Intrinsics.checkNotNullParameter(cutter, "this$0");
         MediaExtractor extractor = cutter.videoExtractor;
         Intrinsics.checkNotNull(extractor);
         // The track must be selected before getSampleTime, which then reports that track's first
         // sample; this time is the zero point for every later time comparison.
         extractor.selectTrack(cutter.videoTrackIndex);
         extractor = cutter.videoExtractor;
         Intrinsics.checkNotNull(extractor);
         long firstSampleTime = extractor.getSampleTime();
         extractor = cutter.videoExtractor;
         Intrinsics.checkNotNull(extractor);
         // Seek mode 0 (SEEK_TO_PREVIOUS_SYNC) can land before the requested time, so frames ahead
         // of baseTimeUs may be decoded; the render check below skips them.
         extractor.seekTo(cutter.baseTimeUs + firstSampleTime, 0);
         Logger2.log(VideoRunLog.INSTANCE);
         // size carries the source width in duration, height in previousSpeedSum and the
         // videoDuration value in previousDelaySum, in unswapped order, and becomes the
         // OutputSurface geometry.
         TextureAnimator size = new TextureAnimator();
         int width = cutter.videoWidth;
         size.duration = width;
         int height = cutter.videoHeight;
         size.previousSpeedSum = height;
         int rotation = cutter.videoDuration;
         size.previousDelaySum = rotation;
         MediaFormat format;
         // rotated sources swap width and height
         if (rotation != 0 && rotation != 180) {
            // Example: a 1920x1080 source whose videoDuration value is 90 yields a 1080x1920
            // encoder format.
            format = MediaFormat.createVideoFormat("video/avc", height, width);
         } else {
            format = MediaFormat.createVideoFormat("video/avc", width, height);
         }

         Intrinsics.checkNotNull(format);
         format.setInteger("bitrate", cutter.videoBitrate);
         format.setInteger("frame-rate", cutter.frameRate);
         Number colorFormat = cutter.colorFormat;
         // Color format and I-frame interval are set only when the cutter provides them.
         if (colorFormat != null) {
            format.setInteger("color-format", colorFormat.intValue());
         }

         Number frameInterval = cutter.iFrameInterval;
         if (frameInterval != null) {
            format.setInteger("i-frame-interval", frameInterval.intValue());
         }

         MediaCodecInfo[] codecInfos = (new MediaCodecList(-1)).getCodecInfos();
         Intrinsics.checkNotNullExpressionValue(codecInfos, "getCodecInfos(...)");
         // Only logs: scans every encoder that supports video/avc and records its name and those
         // of its color formats among the listed codes; the encoder used is still
         // cutter.videoEncoder.
         for (MediaCodecInfo codecInfo : codecInfos) {
            if (codecInfo.isEncoder()) {
               String[] supportedTypes = codecInfo.getSupportedTypes();
               Intrinsics.checkNotNull(supportedTypes);
               for (String type : supportedTypes) {
                  if (Intrinsics.areEqual(type, "video/avc")) {
                     Logger2.log(new CodecNameLog(codecInfo, type));
                     int[] colorFormats = codecInfo.getCapabilitiesForType("video/avc").colorFormats;
                     Intrinsics.checkNotNull(colorFormats);
                     for (int supportedFormat : colorFormats) {
                        switch(supportedFormat) {
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 39:
                           Logger2.log(new FormatLog(supportedFormat));
                           break;
                        default:
                           break;
                        }
                     }
                  }
               }
            }
         }

         MediaCodec encoder = cutter.videoEncoder;
         Intrinsics.checkNotNull(encoder);
         // Flag 1 is CONFIGURE_FLAG_ENCODE; the input surface has to be created after configure
         // and before start, which is the order used here.
         encoder.configure(format, null, null, 1);
         EglWindowSurface eglSurface = new EglWindowSurface(encoder.createInputSurface());
         cutter.gpuSurface = eglSurface;
         EGLDisplay display = eglSurface.display;
         EGLSurface surface = eglSurface.surface;
         // The encoder surface must be current on this thread before any GL call below draws into
         // it.
         if (!EGL14.eglMakeCurrent(display, surface, surface, eglSurface.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
         }

         encoder.start();
         cutter.gpuFilter = new OutputSurface(size);
         // A set encoderCallback replaces the pipeline's filter: the previous one is released
         // first, the new one initialized, then sized to the source width and height held in size.
         if (cutter.encoderCallback != null) {
            Logger2.log(GpuFilterLog.INSTANCE);
            ImageFilter filter = cutter.encoderCallback;
            if (filter != null) {
               OutputSurface filterOutput = cutter.gpuFilter;
               Intrinsics.checkNotNull(filterOutput);
               RenderPipeline pipeline = filterOutput.pipeline;
               ImageFilter previousFilter = pipeline.filter;
               if (previousFilter != null) {
                  previousFilter.release();
               }

               pipeline.filter = filter;
               filter.init();
               ImageFilter currentFilter = pipeline.filter;
               TextureAnimator pipelineSize = pipeline.size;
               currentFilter.setSize(pipelineSize.duration, pipelineSize.previousSpeedSum);
               pipeline.filter.setOutputSize(pipelineSize.duration, pipelineSize.previousSpeedSum);
            }
         }

         MediaCodec decoderSetup = cutter.videoDecoder;
         Intrinsics.checkNotNull(decoderSetup);
         MediaFormat videoFormat = cutter.videoFormat;
         OutputSurface decoderOutput = cutter.gpuFilter;
         Intrinsics.checkNotNull(decoderOutput);
         // Decoding into the OutputSurface's surface sends frames to its texture instead of byte
         // buffers, which is why decoder output is released with a render flag rather than read.
         decoderSetup.configure(videoFormat, decoderOutput.surface, null, 0);
         decoderSetup.start();
         MediaCodec decoder = cutter.videoDecoder;
         MediaCodec videoEncoder = cutter.videoEncoder;
         MediaExtractor sourceExtractor = cutter.videoExtractor;
         EglWindowSurface eglWindow = cutter.gpuSurface;
         OutputSurface filterSurface = cutter.gpuFilter;
         long baseTimeUs = cutter.baseTimeUs;
         long startOffset = cutter.startOffset;
         Intrinsics.checkNotNull(decoder);
         ByteBuffer[] inputBuffers = decoder.getInputBuffers();
         Intrinsics.checkNotNullExpressionValue(inputBuffers, "getInputBuffers(...)");
         Intrinsics.checkNotNull(videoEncoder);
         ByteBuffer[] outputBuffers = videoEncoder.getOutputBuffers();
         Intrinsics.checkNotNullExpressionValue(outputBuffers, "getOutputBuffers(...)");
         MediaCodec.BufferInfo decoderInfo = new MediaCodec.BufferInfo();
         MediaCodec.BufferInfo encoderInfo = new MediaCodec.BufferInfo();
         // Three flags step the loop through end-of-stream: input queued, decoder output finished,
         // and encoder output finished, which alone ends the loop.
         boolean outputDone = false;
         boolean inputDone = false;
         boolean decoderDone = false;

         while(!outputDone) {
            // feed the decoder from the extractor until the cut ends
            if (!inputDone) {
               // Timeout 0 polls without blocking, so each pass tries input, decoder output and
               // encoder output in turn.
               int inIndex = decoder.dequeueInputBuffer(0);
               Logger2.log(new InputDoneLog(inIndex));
               if (inIndex >= 0) {
                  ByteBuffer buffer = inputBuffers[inIndex];
                  buffer.clear();
                  Intrinsics.checkNotNull(sourceExtractor);
                  int sampleSize = sourceExtractor.readSampleData(buffer, 0);
                  // Samples are queued while their time past the base stays under startOffset.
                  // Example: firstSampleTime 0, baseTimeUs 2,000,000 and startOffset 3,000,000
                  // queue samples below 5,000,000 us, and the sample at 5,000,000 ends input. A
                  // read returning 0 or -1 also ends input.
                  if (sourceExtractor.getSampleTime() - firstSampleTime - baseTimeUs < startOffset && sampleSize > 0) {
                     decoder.queueInputBuffer(inIndex, 0, sampleSize, sourceExtractor.getSampleTime(), 0);
                     sourceExtractor.advance();
                  } else {
                     // Flag 4 is end-of-stream; an empty buffer carrying it lets the decoder flush
                     // and later report the same flag on output.
                     decoder.queueInputBuffer(inIndex, 0, 0, 0L, 4);
                     inputDone = true;
                  }
               }
            }

            // render decoded frames through the GL pipeline into the encoder surface
            if (!decoderDone) {
               int outIndex = decoder.dequeueOutputBuffer(decoderInfo, 0);
               Logger2.log(new DecodeDoneLog(outIndex));
               // -1 means no output yet and -3 means output buffers changed; both are skipped,
               // while -2 signals a new output format.
               if (outIndex != -1 && outIndex != -3) {
                  if (outIndex == -2) {
                     Intrinsics.checkNotNullExpressionValue(decoder.getOutputFormat(), "getOutputFormat(...)");
                  } else if (outIndex >= 0) {
                     // Frames at or before the base are dropped: with firstSampleTime 0 and
                     // baseTimeUs 2,000,000, a frame at 2,000,000 is skipped and one at 2,033,333
                     // is rendered. Empty buffers are never rendered.
                     boolean render = decoderInfo.size != 0 && decoderInfo.presentationTimeUs - firstSampleTime > baseTimeUs;
                     decoder.releaseOutputBuffer(outIndex, render);
                     if (render) {
                        Intrinsics.checkNotNull(filterSurface);
                        synchronized(filterSurface.frameLock) {
                           // Waits once for up to 500 ms for the frame-available flag; if it is
                           // still false afterwards, or the wait is interrupted, the cutter is
                           // marked finished, released, and the run ends with a RuntimeException.
                           while(!filterSurface.frameAvailable) {
                              try {
                                 filterSurface.frameLock.wait(500L);
                                 if (!filterSurface.frameAvailable) {
                                    cutter.videoFinished = true;
                                    cutter.release();
                                    throw new RuntimeException("Surface frame wait timed out");
                                 }
                              } catch (InterruptedException e) {
                                 cutter.videoFinished = true;
                                 cutter.release();
                                 throw new RuntimeException(e);
                              }
                           }

                           // Resetting under the lock means the next frame needs a new signal
                           // before it is consumed.
                           filterSurface.frameAvailable = false;
                        }

                        // Latches the frame the decoder just released into the texture, on the
                        // thread that holds the current EGL context.
                        filterSurface.surfaceTexture.updateTexImage();
                        RenderPipeline renderPipeline = filterSurface.pipeline;
                        int[] framebuffers = renderPipeline.framebuffers;
                        int framebuffer = framebuffers[0];
                        int[] textures = renderPipeline.textures;
                        // The first pass draws the frame into texture 0 through framebuffer 0 at
                        // the view size; 36160 is GL_FRAMEBUFFER, and binding 0 returns drawing to
                        // the window surface.
                        GlUtils.bindFramebuffer(framebuffer, textures[0]);
                        GLES20.glViewport(0, 0, renderPipeline.viewWidth, renderPipeline.viewHeight);
                        renderPipeline.inputPass.drawInput();
                        GLES20.glBindFramebuffer(36160, 0);
                        int blurInput = textures[0];
                        BlurPass blurPass = renderPipeline.blurPass;
                        blurPass.inputTexture = blurInput;
                        blurPass.drawBlur();
                        if (renderPipeline.filter != null) {
                           GlUtils.bindFramebuffer(framebuffers[0], textures[1]);
                           ImageFilter activeFilter = renderPipeline.filter;
                           int filterInput;
                           // With no blur iterations the filter reads the blur input, texture 0,
                           // directly.
                           if (blurPass.iterations == 0) {
                              filterInput = blurPass.inputTexture;
                           } else {
                              // last texture written by the ping-pong passes
                              int last = (blurPass.passIndex - 1) % 2;
                              // Example: passIndex 3 selects outputTextures[0] and passIndex 2
                              // selects outputTextures[1].
                              filterInput = blurPass.outputTextures[last];
                           }

                           activeFilter.draw(filterInput);
                           GLES20.glBindFramebuffer(36160, 0);
                        }

                        // Without a custom viewport the copy keeps the view-size viewport set
                        // before the first pass.
                        if (renderPipeline.customViewport) {
                           GLES20.glViewport(renderPipeline.viewportX, renderPipeline.viewportY, renderPipeline.viewportWidth, renderPipeline.viewportHeight);
                        }

                        CopyPass copyPass = renderPipeline.copyPass;
                        // Copies the filter result in texture 1 when a filter is set, otherwise
                        // texture 0.
                        copyPass.inputTexture = textures[renderPipeline.filter == null ? 0 : 1];
                        copyPass.drawCopy();
                        // glFinish completes all drawing before the buffer is stamped and swapped
                        // to the encoder.
                        GLES20.glFinish();
                        Intrinsics.checkNotNull(eglWindow);
                        // EGL presentation time is in nanoseconds: 33,333 us becomes 33,333,000
                        // ns, which the encoder takes as the frame's timestamp.
                        long presentationNanos = decoderInfo.presentationTimeUs * 1000;
                        EGLExt.eglPresentationTimeANDROID(eglWindow.display, eglWindow.surface, presentationNanos);
                        EGL14.eglSwapBuffers(eglWindow.display, eglWindow.surface);
                     }

                     // When the decoder reports end-of-stream, the encoder's input surface is told
                     // no more frames follow, so the encoder can emit its own end-of-stream.
                     if ((decoderInfo.flags & 4) != 0) {
                        videoEncoder.signalEndOfInputStream();
                        decoderDone = true;
                     }
                  }
               }
            }

            // drain the encoder into the muxer
            boolean draining = true;
            // Drains every ready encoder output before going back to the decoder; stops on -1 or
            // after the end-of-stream buffer.
            while(draining) {
               int outIndex = videoEncoder.dequeueOutputBuffer(encoderInfo, 0);
               Logger2.log(new EncoderOutputLog(outIndex));
               if (outIndex == -1) {
                  draining = false;
                  continue;
               }

               if (outIndex == -3) {
                  // The output buffer array changed, so it is fetched again before any index is
                  // used.
                  outputBuffers = videoEncoder.getOutputBuffers();
                  Intrinsics.checkNotNullExpressionValue(outputBuffers, "getOutputBuffers(...)");
                  continue;
               }

               if (outIndex == -2) {
                  MediaFormat outputFormat = videoEncoder.getOutputFormat();
                  Intrinsics.checkNotNullExpressionValue(outputFormat, "getOutputFormat(...)");
                  cutter.onEncoderFormatChanged(outputFormat, 0);
               } else if (outIndex >= 0) {
                  ByteBuffer encoded = outputBuffers[outIndex];
                  // Flag 4 on an encoder buffer marks the last output; it ends both loops once
                  // this buffer is written and released.
                  outputDone = (encoderInfo.flags & 4) != 0;
                  if (outputDone) {
                     draining = false;
                  }

                  // A buffer stamped 0 is written only if it carries end-of-stream, and an empty
                  // buffer is never written.
                  if (encoderInfo.presentationTimeUs != 0L || outputDone) {
                     if (encoderInfo.size != 0) {
                        // Position and limit confine the muxer to the encoded bytes; offset 0 and
                        // size 4,096 expose bytes 0 to 4,095.
                        encoded.position(encoderInfo.offset);
                        encoded.limit(encoderInfo.offset + encoderInfo.size);
                        Logger2.log(EncodedDataLog.INSTANCE);
                        // With an audio track present and the muxer not yet started, the thread
                        // blocks on muxerLock until notified; muxerStarted is checked again under
                        // the lock so a start in between avoids the wait. An interrupt only prints
                        // the trace and the write goes ahead.
                        if (!cutter.muxerStarted && cutter.audioTrackIndex > -1) {
                           synchronized(cutter.muxerLock) {
                              if (!cutter.muxerStarted) {
                                 try {
                                    cutter.muxerLock.wait();
                                 } catch (InterruptedException e) {
                                    e.printStackTrace();
                                 }
                              }
                           }
                        }

                        Logger2.log(WriteSampleLog.INSTANCE);
                        MediaMuxer muxer = cutter.muxer;
                        Intrinsics.checkNotNull(muxer);
                        muxer.writeSampleData(cutter.muxerVideoTrack, encoded, encoderInfo);
                     }
                  }

                  // Each dequeued data buffer goes back to the encoder, written or not; false
                  // because encoder output is not rendered.
                  videoEncoder.releaseOutputBuffer(outIndex, false);
               }
            }
         }

         // Reached only after the encoder's end-of-stream; as on the failure paths, the cutter is
         // marked finished before release.
         cutter.videoFinished = true;
         cutter.release();
         Logger2.log(VideoEndLog.INSTANCE);
         break;
      }
      case 7: {
         PhotoAdjustActivity activity = (PhotoAdjustActivity)this.target;
         int code = PhotoAdjustActivity.requestCode;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         // Changes are applied only while the activity is neither finishing nor destroyed.
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.applyChanges();
         }
         break;
      }
      default:
         // Any id other than 0 to 7 treats target as a TopCropImageView.
         TopCropImageView.recropAfterBitmap((TopCropImageView)this.target);
      }

      return;
   }
}
