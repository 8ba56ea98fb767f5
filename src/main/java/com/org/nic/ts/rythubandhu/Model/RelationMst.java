/*
 * Pairs a relation code with its name as two mutable Strings; the no-argument constructor leaves
 * both null.
 */
package com.org.nic.ts.rythubandhu.Model;

public class RelationMst {

    private String RelationCode;
    private String RelationName;


    public RelationMst() {

    }

    /**
     * The parameters shadow the fields, so the this. qualifiers are what store the values.
     */
    public RelationMst(String RelationCode,String RelationName)
    {
        this.RelationCode=RelationCode;
      this.RelationName=RelationName;
    }

    public String getRelationCode() {
        return RelationCode;
    }

    public void setRelationCode(String relationCode) {
        RelationCode = relationCode;
    }

    public String getRelationName() {
        return RelationName;
    }

    public void setRelationName(String relationName) {
        RelationName = relationName;
    }
}
