/*
 * Entry point of the SDK. createEngine hands out an engine whose init, getInterface, isInited and
 * unInit drive the IM session, and destroyEngine releases it. CppProxy implements each of these
 * calls by passing its nativeRef to a matching private native method. Its unInit releases the
 * ImInterface before the native uninit runs. Its native object is released at most once, whether
 * by destroyEngine, djinniPrivateDestroy or finalization.
 */
package com.aliyun.im.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  阿里云IM sdk核心接口，进行IM引擎初始化、释放等操作
 *  
 */
@androidx.annotation.Keep
public abstract class ImEngine {

    /////////////////////////////////////////////////////////////////////////////
    // 创建引擎
    /////////////////////////////////////////////////////////////////////////////
    
    /**
     * 创建IM引擎
     * @return  ImEngine的一个实例
     */
    public static ImEngine createEngine() {
        // The native engine is not in this build: the engine runs in process (ImLocalEngine).
        return new ImLocalEngine();
    }

    /////////////////////////////////////////////////////////////////////////////
    // 销毁引擎
    /////////////////////////////////////////////////////////////////////////////
    
    /**
     * 销毁IM引擎
     * @param obj  需要销毁的引擎
     */
    public static void destroyEngine(ImEngine obj) {
        // Only a CppProxy is released here. Any other engine, such as the one createEngine
        // returns, is left untouched, and a null argument fails the instanceof test, so nothing
        // happens.
        if(obj instanceof CppProxy) {
            ((CppProxy) obj).djinniPrivateDestroy();
        }
    }

    /////////////////////////////////////////////////////////////////////////////
    //  init(...)
    /////////////////////////////////////////////////////////////////////////////
    
    /**
     * 初始化IM引擎
     * @param context  上下文
     * @param config   SDK配置
     * @return  int 返回码
     */
    public abstract int init(android.content.Context context, ImSdkConfig config);
    
    /////////////////////////////////////////////////////////////////////////////
    //  unInit(...)
    /////////////////////////////////////////////////////////////////////////////
    
    /**
     * 释放IM引擎，同时销毁ImInterface对象
     * 该接口不同于destroyEngine，调用后ImEngine对象本身不会被销毁
     * @return  int 返回码
     */
    public abstract int unInit();
    
    /////////////////////////////////////////////////////////////////////////////
    //  getInterface(...)
    /////////////////////////////////////////////////////////////////////////////
    
    /**
     * 获取IM SDK核心Interface，操作IM核心功能
     * @return  ImInterface的一个对象
     */
    public abstract ImInterface getInterface();
    
    /////////////////////////////////////////////////////////////////////////////
    //  isInited(...)
    /////////////////////////////////////////////////////////////////////////////
    
    /**
     * 判断IM引擎是否已经初始化
     * @return  是否已经初始化
     */
    public abstract boolean isInited();

    /**
     * 由原生对象支持的实现
     */
    @androidx.annotation.Keep
    public static final class CppProxy extends ImEngine
    {
        /**
         * Set by the first djinniPrivateDestroy call, so nativeDestroy runs once even if both
         * destroyEngine and finalization reach it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        @Override
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        private CppProxy(long nativeRef)
        {
            // Every native call takes nativeRef, so a zero reference is rejected at construction.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // getAndSet is atomic, so among repeated or concurrent calls only the first sees false
            // and calls nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        private native int initNative(long _nativeRef, android.content.Context context, ImSdkConfig config, int areaCode);
        @Override
        public int init(android.content.Context context, ImSdkConfig config)
        {
            // Reads config.areaCode before the native call, so a null config throws
            // NullPointerException here. ImAreaCode.getValue supplies the int area code that the
            // native init takes.
            return initNative(this.nativeRef, context, config, ImAreaCode.getValue(config.areaCode));
        }

        private native int unInitNative(long _nativeRef);
        @Override
        public int unInit()
        {
            // Releases the ImInterface before unInitNative runs. An ImInterface.CppProxy's destroy
            // also releases its message, group and attachment managers.
            getInterface().destroy();
            return unInitNative(this.nativeRef);
        }

        private native ImInterface getInterfaceNative(long _nativeRef);
        @Override
        public ImInterface getInterface()
        {
            return getInterfaceNative(this.nativeRef);
        }

        private native boolean isInitedNative(long _nativeRef);
        @Override
        public boolean isInited()
        {
            return isInitedNative(this.nativeRef);
        }

        private static native ImEngine createEngineNative();
    }
}
