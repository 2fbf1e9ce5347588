/*
 * Carries the details of one withdrawal account: bank data, holder name, phone, identity-card
 * number with its validity period, address and a withdrawal string. The class is Serializable and
 * all nine fields are Strings, so default Java serialization covers every field. Every field has a
 * getter and none has a setter. equals, hashCode and toString each use all nine fields in
 * declaration order.
 */
package com.milaren.asp.response;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public final class FindWithdrawalAccount implements Serializable {

    /**
     * bankName 银行名称
     */
    @NotNull
    private String bankName;

    /**
     * bankAccount 银行账户
     */
    @NotNull
    private String bankAccount;

    /**
     * realName 真实姓名
     */
    @NotNull
    private String realName;

    /**
     * phone 手机号
     */
    @NotNull
    private String phone;

    /**
     * idCardNo 身份证号码
     */
    @NotNull
    private String idCardNo;

    /**
     * identityBeginDate 身份证有效期开始时间
     */
    @NotNull
    private String identityBeginDate;

    /**
     * identityEndDate 身份证有效期结束时间
     */
    @NotNull
    private String identityEndDate;

    /**
     * address 地址
     */
    @NotNull
    private String address;

    @NotNull
    private String withdrawal;

    @Override
    public int hashCode() {
        // A nine-term fold with multiplier 31. bankName's hash ends up multiplied by 31^8, and
        // withdrawal's hash is added unmultiplied, so swapping two field values generally changes
        // the result. Each field is dereferenced directly and must be non-null.
        int result = bankName.hashCode();
        result = 31 * result + bankAccount.hashCode();
        result = 31 * result + realName.hashCode();
        result = 31 * result + phone.hashCode();
        result = 31 * result + idCardNo.hashCode();
        result = 31 * result + identityBeginDate.hashCode();
        result = 31 * result + identityEndDate.hashCode();
        result = 31 * result + address.hashCode();
        return 31 * result + withdrawal.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "FindWithdrawalAccount(bankName=" + bankName + ", bankAccount=" + bankAccount + ", realName="
                + realName + ", phone=" + phone + ", idCardNo=" + idCardNo + ", identityBeginDate="
                + identityBeginDate + ", identityEndDate=" + identityEndDate + ", address=" + address
                + ", withdrawal=" + withdrawal + ")";
    }

    public String getAddress() {
        return address;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdentityBeginDate() {
        return identityBeginDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FindWithdrawalAccount)) return false;
        FindWithdrawalAccount other = (FindWithdrawalAccount) o;
        // All nine fields must match under areEqual. A difference in any one of them, even the
        // address, makes two accounts unequal.
        return Intrinsics.areEqual(bankName, other.bankName) && Intrinsics.areEqual(bankAccount, other.bankAccount)
                && Intrinsics.areEqual(realName, other.realName) && Intrinsics.areEqual(phone, other.phone)
                && Intrinsics.areEqual(idCardNo, other.idCardNo)
                && Intrinsics.areEqual(identityBeginDate, other.identityBeginDate)
                && Intrinsics.areEqual(identityEndDate, other.identityEndDate)
                && Intrinsics.areEqual(address, other.address) && Intrinsics.areEqual(withdrawal, other.withdrawal);
    }

    public String getIdentityEndDate() {
        return identityEndDate;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

}
