/*
 * Receives an event bit from CommandDispatcher whenever getMask contains that bit.
 */
package location.command;

/**
 * 命令监听器接口
 * 用于接收命令事件
 */
public interface CommandListener {

    long getMask();

    void onEvent(int commandKey);
}
