/*
 * Pairs a begin and end index with an Act0 value, exposing public fields that also get Lombok
 * accessors.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.drarerio.app.utils.exts.Act0;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgreementModel extends ModelBase {

    public int beginIndex;

    public int endIndex;

    public Act0 act0;

    /**
     * As the only constructor, it stops Lombok adding a no-argument one, so all three values must
     * be given.
     */
    public AgreementModel(int beginIndex, int endIndex, Act0 act0) {
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.act0 = act0;
    }

    @Override
    public void modelWithJson(String json) {

    }
}
