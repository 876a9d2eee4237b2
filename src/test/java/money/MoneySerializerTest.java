/*
 * Checks that MoneySerializer turns a Moneta Money into JSON and back through fastjson. It
 * registers the serializer in its own SerializeConfig and ParserConfig instead of the global ones.
 * It covers both a decimal amount and a whole-number amount.
 */
package money;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import java.math.BigDecimal;
import org.javamoney.moneta.Money;
import org.junit.Test;

public class MoneySerializerTest {
    @Test
    public void roundTrips() {
        SerializeConfig sc = new SerializeConfig();
        sc.put(Money.class, MoneySerializer.INSTANCE);
        ParserConfig pc = new ParserConfig();
        pc.putDeserializer(Money.class, MoneySerializer.INSTANCE);
        Money m = Money.of(new BigDecimal("12.50"), "CNY");
        String json = JSON.toJSONString(m, sc);
        // The amount 12.50 is written as 12.5, with its trailing zero stripped. The amount field
        // comes before the currency.
        assertEquals("{\"numberStripped\":12.5,\"currency\":\"CNY\"}", json);
        assertEquals(m, JSON.parseObject(json, Money.class, pc));
        // A whole-number amount is checked only for its round trip; its JSON form is not asserted.
        Money whole = Money.of(5, "EUR");
        assertEquals(whole, JSON.parseObject(JSON.toJSONString(whole, sc), Money.class, pc));
    }
}
