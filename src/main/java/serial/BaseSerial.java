package serial;

/**
 * 串口对象 (DzcCountUtil 的字段类型)
 */
public class BaseSerial {
}
