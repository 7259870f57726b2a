/*
 * Reads emoji metadata from a font's "meta" table in a mapped buffer, and converts errors into
 * displayable text. readExif walks the font's table directory to find the "meta" table, then walks
 * its data entries to find an emoji entry. It returns an M2.b_2 pointing into the same buffer and
 * throws IOException when any step finds nothing. toErrorMessage picks a message resource or
 * literal text by exception type.
 */
package app.ui;

import tormevan.app.R;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class MetadataUtils {

    /**
     * Читает список метаданных эмодзи из таблицы "meta" файла шрифта.
     * Ищет в таблице записи с тегом "Emji" или "emji".
     */
    public static M2.b_2 readExif(MappedByteBuffer mappedByteBuffer) throws IOException {
        long position;
        // Working on a duplicate gives an independent position and byte order, so the caller's
        // buffer position is not moved while the content is shared.
        ByteBuffer byteBuffer = mappedByteBuffer.duplicate();
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) byteBuffer).position(byteBuffer.position() + 4); // Пропускаем версию шрифта.
        int tableCount = byteBuffer.getShort() & 65535; // Количество таблиц шрифта.
        // More than 100 tables are rejected with IOException before any directory record is read.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) byteBuffer).position(byteBuffer.position() + 6); // Пропускаем остаток заголовка шрифта.
        int i = 0;
        // Each directory record is 16 bytes: tag, checksum, offset and length. If no tag matches,
        // position stays -1.
        while (true) {
            if (i >= tableCount) {
                position = -1;
                break;
            }
            int tag = byteBuffer.getInt(); // Тег таблицы.
            ((Buffer) byteBuffer).position(byteBuffer.position() + 4); // Пропускаем контрольную сумму.
            long tableOffset = byteBuffer.getInt() & 4294967295L; // Смещение таблицы.
            ((Buffer) byteBuffer).position(byteBuffer.position() + 4); // Пропускаем длину таблицы.
            if (1835365473 == tag) { // "meta"
                position = tableOffset;
                break;
            }
            i++;
        }
        if (position != -1) {
            ((Buffer) byteBuffer).position(byteBuffer.position() + ((int) (position - byteBuffer.position()))); // Переходим к таблице "meta".
            ((Buffer) byteBuffer).position(byteBuffer.position() + 12); // Пропускаем заголовок таблицы до числа записей.
            long entryCount = byteBuffer.getInt() & 4294967295L; // Количество записей данных.
            // Each data entry is 12 bytes. The loop ends without a match when no tag is an emoji
            // tag, which falls through to the IOException.
            for (int index = 0; index < entryCount; index++) {
                int tag = byteBuffer.getInt(); // Тег записи.
                long dataOffset = byteBuffer.getInt() & 4294967295L; // Смещение данных.
                byteBuffer.getInt(); // Длина данных.
                if (1164798569 == tag || 1701669481 == tag) { // "Emji" или "emji"
                    ((Buffer) byteBuffer).position((int) (dataOffset + position)); // Переходим к блоку данных записи.
                    M2.b_2 metadataList = new M2.b_2();
                    byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The block is read little-endian from here on, and the first int is an offset
                    // relative to the block start. For example, a block at 1000 whose first int is
                    // 16 gives rootOffset 1016.
                    int rootOffset = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
                    metadataList.d = byteBuffer;
                    metadataList.a = rootOffset;
                    // Continuing the example, an int of 8 stored at 1016 gives b = 1008, and c is
                    // the short read at 1008.
                    metadataList.b = rootOffset - byteBuffer.getInt(rootOffset);
                    metadataList.c = ((ByteBuffer) metadataList.d).getShort(metadataList.b);
                    return metadataList;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    public static final text.ResolvableText toErrorMessage(Throwable e) {
        qc.f_2 error;
        String message;
        // Checks run in a fixed order: sc.a_2 first, then sc.e_2, then sc.f_2. A null e matches
        // none of them and yields the generic error.
        if (((sc.a_2) (!(e instanceof sc.a_2) ? null : e)) != null) {
            return strings.StringResolver.fromId(R.string.connection_error);
        }
        sc.e_2 localError = (sc.e_2) (e instanceof sc.e_2 ? e : null);
        // An sc.e_2 whose f is null falls through to the later checks instead of returning.
        if (localError != null && (message = localError.f) != null) {
            return new text.LiteralText(message, java.util.Collections.emptyList());
        }
        sc.f_2 exception = (sc.f_2) (e instanceof sc.f_2 ? e : null);
        // Literal text is returned only when exception.a and its b are both non-null.
        if (exception != null && (error = exception.a) != null) {
            String errorMessage = error.b;
            if (errorMessage != null) {
                return new text.LiteralText(errorMessage, java.util.Collections.emptyList());
            }
        }
        return strings.StringResolver.fromId(R.string.generic_error);
    }
}
