/*
 * Carries one record made entirely of String fields: id, content, pid, isflag, remark, an
 * operation date, code/name pairs for operator, department, school, owning school and
 * organisation, five spa slots and a type. Each field has a plain get/set pair that stores and
 * returns the reference unchanged, and nothing ties one field to another. The class does not
 * implement Serializable, so passing an instance to Java object serialization throws
 * NotSerializableException.
 */
package elvalix.cc.entity;

public class OfficiaReleaseDataBean {
    private String id;
    private  String content;
    private String pid;
    /**
     * isflag is kept as text rather than a boolean, so callers have to compare strings, and a null
     * here is distinct from any stored flag value.
     */
    private String isflag;
    private String remark;
    /**
     * operdate is stored as raw text; no date parsing or format check happens, so any string is
     * accepted as given.
     */
    private String operdate;
    /**
     * The operator, department, school and organisation fields come in code/name pairs that are
     * set independently; nothing keeps a code and its name in step.
     */
    private String operatercode;
    private String operatername;
    private String opedepcode;
    private String opedepname;
    private String opeschoolcode;
    private String opeschoolname;
    private String belongschoolcode;
    private String belongschoolname;
    private String operorgcode;
    private String operorgname;
    /**
     * spa1 to spa5 are five extra String slots with identical accessors; nothing in this class
     * gives them an order or a meaning.
     */
    private String spa1;
    private String spa2;
    private String spa3;
    private String spa4;
    private String spa5;
    private String type;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIsflag() {
        return isflag;
    }

    public void setIsflag(String isflag) {
        this.isflag = isflag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperdate() {
        return operdate;
    }

    public void setOperdate(String operdate) {
        this.operdate = operdate;
    }

    public String getOperatercode() {
        return operatercode;
    }

    public void setOperatercode(String operatercode) {
        this.operatercode = operatercode;
    }

    public String getOperatername() {
        return operatername;
    }

    public void setOperatername(String operatername) {
        this.operatername = operatername;
    }

    public String getOpedepcode() {
        return opedepcode;
    }

    public void setOpedepcode(String opedepcode) {
        this.opedepcode = opedepcode;
    }

    public String getOpedepname() {
        return opedepname;
    }

    public void setOpedepname(String opedepname) {
        this.opedepname = opedepname;
    }

    public String getOpeschoolcode() {
        return opeschoolcode;
    }

    public void setOpeschoolcode(String opeschoolcode) {
        this.opeschoolcode = opeschoolcode;
    }

    public String getOpeschoolname() {
        return opeschoolname;
    }

    public void setOpeschoolname(String opeschoolname) {
        this.opeschoolname = opeschoolname;
    }

    public String getBelongschoolcode() {
        return belongschoolcode;
    }

    public void setBelongschoolcode(String belongschoolcode) {
        this.belongschoolcode = belongschoolcode;
    }

    public String getBelongschoolname() {
        return belongschoolname;
    }

    public void setBelongschoolname(String belongschoolname) {
        this.belongschoolname = belongschoolname;
    }

    public String getOperorgcode() {
        return operorgcode;
    }

    public void setOperorgcode(String operorgcode) {
        this.operorgcode = operorgcode;
    }

    public String getOperorgname() {
        return operorgname;
    }

    public void setOperorgname(String operorgname) {
        this.operorgname = operorgname;
    }

    public String getSpa1() {
        return spa1;
    }

    public void setSpa1(String spa1) {
        this.spa1 = spa1;
    }

    public String getSpa2() {
        return spa2;
    }

    public void setSpa2(String spa2) {
        this.spa2 = spa2;
    }

    public String getSpa3() {
        return spa3;
    }

    public void setSpa3(String spa3) {
        this.spa3 = spa3;
    }

    public String getSpa4() {
        return spa4;
    }

    public void setSpa4(String spa4) {
        this.spa4 = spa4;
    }

    public String getSpa5() {
        return spa5;
    }

    public void setSpa5(String spa5) {
        this.spa5 = spa5;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
